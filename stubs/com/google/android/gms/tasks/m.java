// Stand-in for a machine-named merged runnable of Play services' tasks package: role 14 writes a
// text message to a socket connection.
package com.google.android.gms.tasks;

import com.payu.socketverification.socketclient.client.SocketConnection;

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
        ((SocketConnection) b).write((String) c);
    }
}
