package com.payu.socketverification.socketclient.engineio.client;

import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.upisdk.upiintent.UpiIntentHandler;

/** Work posted to the UI thread; role 4 opens the UPI app of a delayed UPI-intent task. */
public final class EngineIoRunnable implements Runnable {
    private final Object owner;

    private final int role;

    public EngineIoRunnable(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void run() {
        if (role == 4) {
            ((UpiIntentHandler) ((DelayedActionTask) owner).target).launchUpiApp();
        }
    }
}
