package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

/**
 * The merchant's callback for UPI payments; the merchant overrides the calls it needs.
 */
public abstract class PayUUPICallback {
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
    }

    public void onUpiErrorReceived(int code, String errorMessage) {
    }

    public void onBackApprove() {
    }

    public void onBackDismiss() {
    }

    public void onPaymentTerminate() {
    }
}
