package com.payu.upisdk.upiintent;

import android.os.Handler;

/** The verify polling of a UPI intent payment: its screen, and the pending poll, which cancel() cancels. */
public class VerifyPolling {
    public final UpiIntentScreen screen;
    public Runnable poll;
    private final Handler handler;

    public VerifyPolling(UpiIntentScreen host, Handler handler) {
        this.screen = host;
        this.handler = handler;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
