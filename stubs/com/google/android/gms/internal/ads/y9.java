// Compile stand-in for an internal class of the Google Mobile Ads SDK; no job of the app reaches it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public class y9 {
    public y9(IBinder remote, String descriptor, int flags) {
    }

    public Parcel b0() {
        return null;
    }

    public Parcel f0(Parcel data, int code) {
        return null;
    }
}
