package com.payu.otpassist.javascriptinterface;

/** Work posted for the OTP-assist bridge; role 1 delivers the payment's result. */
public final class WebInterfaceTask implements Runnable {
    private final PayUOtpAssistWebInterface owner;

    private final int role;

    public WebInterfaceTask(PayUOtpAssistWebInterface owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void run() {
        if (role == 1) {
            new TaskRunnable(owner, 0).run();
        }
    }
}
