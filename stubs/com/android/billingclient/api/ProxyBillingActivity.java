// Stands in for Play Billing's ProxyBillingActivity (shows the buy intent); no job reaches it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
