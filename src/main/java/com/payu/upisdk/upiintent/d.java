package com.payu.upisdk.upiintent;

import android.os.Handler;

/** The verify polling of a UPI intent payment: its screen h, and the pending poll a, which a() cancels. */
public class d {
    public final c h;
    public Runnable a;
    private final Handler handler;

    public d(c host, Handler handler) {
        this.h = host;
        this.handler = handler;
    }

    public void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
