// Stand-in for Play Core's service connection (a bound Play service, not rebuilt): hands the binder to its manager.
package com.google.android.play.core.hsdp.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class o implements ServiceConnection {
    public final p a;

    public o(p manager) {
        this.a = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.k = service.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        a.b = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.k = null;
        a.c();
    }
}
