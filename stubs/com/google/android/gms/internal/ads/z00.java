// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import storage.AdStorage;

public class z00 implements ff1 {
    @Override
    public AdStorage d() {
        return null;
    }
}
