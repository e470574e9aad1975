// Stand-in for a machine-named merged Runnable (AAR only; the role is the checkout's): role 13 opens a
// payment-status socket manager with its open callback.
package com.google.android.gms.tasks;

import com.payu.socketverification.socketclient.client.SocketManager;

public class m implements Runnable {
    private final int a;

    private final Object b;

    private final Object c;

    public m(int role, Object owner, Object argument) {
        this.a = role;
        this.b = owner;
        this.c = argument;
    }

    @Override
    public void run() {
        if (a != 13) {
            throw new IllegalArgumentException("role " + a);
        }
        ((SocketManager) b).open((SocketManager.OpenCallback) c);
    }
}
