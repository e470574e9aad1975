package com.payu.upisdk.callbacks;

/**
 * The merchant's callback for UPI payments; the merchant overrides the calls it needs.
 */
public abstract class PayUUPICallback {
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }
}
