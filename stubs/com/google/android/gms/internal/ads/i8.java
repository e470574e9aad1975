// Stand-in for Play services' base binder proxy (a remote process, not rebuilt): the remote binder and its
// interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class i8 {
    public final IBinder b;

    public final String c;

    public i8(IBinder binder, String descriptor, int transactionId) {
        this.b = binder;
        this.c = descriptor;
    }

    /** A parcel that starts with the interface token. */
    public Parcel U() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(c);
        return parcel;
    }

    /** Sends the parcel as the given call and waits for the reply. */
    public void e0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
