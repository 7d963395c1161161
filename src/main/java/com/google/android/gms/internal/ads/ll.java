/*
 * Proxies one binder call: m0 sends transaction code 2 with the parcel from b0, treats any nonzero
 * reply int as true and recycles the reply before returning.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends y9 implements ml {
    public ll(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd", 0);
    }

    public final boolean m0() {
        Parcel parcel = f0(b0(), 2);
        ClassLoader classLoader = aa.a;
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }
}
