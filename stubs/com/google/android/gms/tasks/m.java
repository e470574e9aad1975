// Stand-in for a machine-named merged runnable of Play services' tasks package (the roles are the
// checkout's): role 13 opens a payment-status socket manager with its open callback, role 14 writes a
// text message to a socket connection.
package com.google.android.gms.tasks;

import com.payu.socketverification.socketclient.client.SocketConnection;
import com.payu.socketverification.socketclient.client.SocketManager;

public class m implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public m(int role, Object target, Object value) {
        this.a = role;
        this.b = target;
        this.c = value;
    }

    @Override
    public void run() {
        if (a == 13) {
            ((SocketManager) b).open((SocketManager.OpenCallback) c);
            return;
        }
        ((SocketConnection) b).write((String) c);
    }
}
