/*
 * Subclass of i8 whose constructor just forwards its binder, string and int.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i8;

public final class k extends i8 {
    public k(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
