// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zp {
    public zp(Context context, String adUnitId) {
    }

    public void b(Object request, oc0 callback) {
    }
}
