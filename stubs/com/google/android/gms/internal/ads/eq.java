// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class eq {
    public eq(Context context, String adUnitId) {
    }

    public void b(Object request, oc0 callback) {
    }
}
