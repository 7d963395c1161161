// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class df1 implements ff1 {
    @Override
    public Set d() {
        return null;
    }
}
