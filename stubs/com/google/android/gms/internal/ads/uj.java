// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import interstitial.InterstitialLoadCallback;

public class uj {
    public uj(Context context, String adUnitId) {
    }

    public void b(Object request, InterstitialLoadCallback callback) {
    }
}
