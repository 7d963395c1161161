// Compile stand-in for the Google Mobile Ads SDK public API; no ads are shown.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
