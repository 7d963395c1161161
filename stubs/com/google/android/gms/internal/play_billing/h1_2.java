// Stands in for Play Billing's in-app billing service interface (IInAppBillingService).
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface h1_2 extends IInterface {
}
