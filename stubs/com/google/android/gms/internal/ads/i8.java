// Stand-in for Play services' base binder proxy (a remote process, not rebuilt): the remote binder and its
// interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class i8 {
    public final IBinder b;

    public final String c;

    public i8(IBinder binder, String descriptor, int transactionId) {
        this.b = binder;
        this.c = descriptor;
    }
}
