package com.payu.phonepe;

/** Holds the app's PhonePe payment callback. */
public enum PaymentCallbackHolder {
    SINGLETON;

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The app's listener for the end of a PhonePe payment. */
    public interface Callback {
        void onPaymentOptionSuccess(String merchantResponse, String payuResponse);

        void onPaymentOptionFailure(String merchantResponse, String payuResponse);
    }
}
