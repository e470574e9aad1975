// Stand-in for a machine-named merged Runnable (AAR only; the role is the checkout's): role 12 hands a
// cancelled GPay payment to its page.
package com.google.android.gms.tasks;

import com.payu.gpay.intent.GPayJsInterface;

public class k implements Runnable {
    private final int a;

    private final Object b;

    private final Object c;

    public k(int role, Object owner, Object argument) {
        this.a = role;
        this.b = owner;
        this.c = argument;
    }

    @Override
    public void run() {
        if (a != 12) {
            throw new IllegalArgumentException("role " + a);
        }
        ((GPayJsInterface) b).activity.onTransactionCancelled((String) c);
    }
}
