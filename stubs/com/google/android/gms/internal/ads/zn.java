// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zn {
    public static zn a(Context context) {
        return null;
    }

    public void h(String label, Throwable throwable) {
    }
}
