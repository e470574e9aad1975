// Stand-in for a machine-named merged runnable of Play services' tasks package (the roles are the
// checkout's): role 12 hands a cancelled GPay payment to its page, role 15 writes a binary message to
// a socket connection.
package com.google.android.gms.tasks;

import com.payu.gpay.intent.GPayJsInterface;
import com.payu.socketverification.socketclient.client.SocketConnection;

public class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k(int role, Object target, Object value) {
        this.a = role;
        this.b = target;
        this.c = value;
    }

    @Override
    public void run() {
        if (a == 12) {
            ((GPayJsInterface) b).activity.onTransactionCancelled((String) c);
            return;
        }
        ((SocketConnection) b).write((byte[]) c);
    }
}
