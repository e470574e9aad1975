// Stand-in for a Play services service proxy (a remote process, not rebuilt): a binder and its interface token.
package com.google.android.gms.common.internal.service;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i8;

public class c extends i8 {
    public c(IBinder binder, String descriptor, int transactionId) {
        super(binder, descriptor, transactionId);
    }
}
