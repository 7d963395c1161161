// Stands in for a plain pair (k, l).
package com.google.android.gms.internal.ads;

public final class sm0 {
    public final int k;
    public final Object l;

    public sm0(int k, Object l) {
        this.k = k;
        this.l = l;
    }
}
