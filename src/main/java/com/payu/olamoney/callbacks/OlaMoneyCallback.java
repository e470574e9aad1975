package com.payu.olamoney.callbacks;

/** The merchant's callback for an OlaMoney payment's start. */
public interface OlaMoneyCallback {
    void onPaymentInitialisationSuccess();

    void onPaymentInitialisationFailure(int errorCode, String message);
}
