// Stand-in for a machine-named merged Runnable (AAR only; the roles are the checkout's): role 4 hands
// a GPay result to its page, 5 delivers a PhonePe result when its timeout ends, 6 starts a UPI socket
// verification, 13 finishes a UPI payment when its timeout ends.
package com.google.android.play.core.hsdp.service;

import com.payu.gpay.intent.GPayJsInterface;
import com.payu.gpay.intent.TimeoutTimer;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socket.SocketVerificationHandler;
import com.payu.upisdk.upi.UpiPaymentResponseHandler;

public class m implements Runnable {
    private final Object a;

    private final int b;

    public m(Object owner, int role) {
        this.a = owner;
        this.b = role;
    }

    @Override
    public void run() {
        switch (b) {
            case 4:
                GPayJsInterface js = (GPayJsInterface) a;
                String response = js.payuResponse != null && !js.payuResponse.isEmpty() ? js.payuResponse : js.result;
                js.activity.onTransactionFinished(Boolean.TRUE.equals(js.isSuccess), response);
                return;
            case 5:
                new TaskRunnable(((TimeoutTimer) a).owner, 26).run();
                return;
            case 6:
                ((SocketVerificationHandler) ((TaskRunnable) a).target).startVerification();
                return;
            case 13:
                ((UpiPaymentResponseHandler) ((TimeoutTimer) a).owner).finishPayment();
                return;
            default:
                throw new IllegalArgumentException("role " + b);
        }
    }
}
