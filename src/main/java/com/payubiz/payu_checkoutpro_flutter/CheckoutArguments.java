package com.payubiz.payu_checkoutpro_flutter;

import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/** The arguments that the checkout plugin sends to Dart for each checkout callback. */
public class CheckoutArguments {
    /** The listener waiting for the hash that Dart makes. */
    public PayUHashGenerationListener hashListener;

    /** The hash parameters, for Dart to make the hash from; the listener waits for Dart's answer. */
    public HashMap<String, Object> generateHash(HashMap<String, Object> params, PayUHashGenerationListener listener) {
        hashListener = listener;
        return params;
    }

    public Object onPaymentCancel(boolean isTxnInitiated) {
        return isTxnInitiated;
    }

    public Object onPaymentFailure(Object response) {
        return response;
    }

    public Object onPaymentSuccess(Object response) {
        return response;
    }
}
