package com.payu.upisdk;

/**
 * The payment apps that the UPI SDK pays through.
 */
public enum PaymentOption {
    TEZ("TEZ"),
    PHONEPE("PHONEPE");

    private final String paymentName;

    PaymentOption(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
