// Stands in for Play Billing's binder proxy of the in-app billing service.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class z_2 implements h1_2 {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public final IBinder k;

    public z_2(IBinder binder) {
        this.k = binder;
    }

    @Override
    public IBinder asBinder() {
        return k;
    }

    /** A request parcel with the interface token written. */
    public final Parcel b0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends the request as transaction code and returns the reply, its exception header read. */
    public final Parcel f0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            k.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
