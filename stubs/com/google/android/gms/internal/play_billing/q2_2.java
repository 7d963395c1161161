// Stands in for Play Billing's parcel helper: reads a parcelable written behind a presence flag.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class q2_2 {
    public static int a = 0;

    private q2_2() {
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
