// Stand-in for Play Core's service connection manager (a bound Play service, not rebuilt): the bound
// service, its connection, the context, the pending calls and the disconnect listeners.
package com.google.android.play.core.hsdp.service;

import java.util.ArrayList;

public class p {
    public boolean b;

    public Object d;

    public Object e = new ArrayList();

    public Object j;

    public Object k;

    public int disconnects;

    public p(Object context) {
        this.d = context;
    }

    /** Tells the listeners that the service is disconnected. */
    public void c() {
        disconnects++;
    }
}
