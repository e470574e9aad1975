// Stand-in for Play services' sign-in service proxy (a remote process, not rebuilt).
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;
import android.os.IInterface;

public class r extends com.google.android.gms.internal.ads.i8 implements IInterface {
    public r(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 0);
    }

    @Override
    public IBinder asBinder() {
        return b;
    }
}
