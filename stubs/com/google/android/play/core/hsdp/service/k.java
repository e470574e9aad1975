// Stand-in for Play Core's overlay session (a bound Play service, not rebuilt): closed with a reason code.
package com.google.android.play.core.hsdp.service;

public class k {
    public int closedWith = -1;

    public void a(int reason) {
        closedWith = reason;
    }
}
