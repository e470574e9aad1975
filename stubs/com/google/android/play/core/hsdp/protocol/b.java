// Stand-in for Play Core's service protocol proxy (a bound Play service, not rebuilt): a binder wrapped with its descriptor.
package com.google.android.play.core.hsdp.protocol;

import android.os.IBinder;

public class b extends com.google.android.gms.internal.ads.i8 implements d {
    public b(IBinder binder, String descriptor, int transactionId) {
        super(binder, descriptor, transactionId);
    }

    @Override
    public IBinder asBinder() {
        return b;
    }
}
