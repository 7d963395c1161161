// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import config.AdConfig;

public class hd0 implements ff1 {
    @Override
    public AdConfig d() {
        return null;
    }
}
