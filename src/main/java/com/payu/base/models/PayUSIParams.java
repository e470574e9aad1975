package com.payu.base.models;

/** A standing-instruction (mandate) payment's terms: pre-auth or not, and its start and end dates (yyyy-MM-dd). */
public class PayUSIParams {
    private boolean preAuthTxn;
    private String paymentStartDate;
    private String paymentEndDate;

    public boolean isPreAuthTxn() { return preAuthTxn; }
    public void setPreAuthTxn(boolean preAuthTxn) { this.preAuthTxn = preAuthTxn; }
    public String getPaymentStartDate() { return paymentStartDate; }
    public void setPaymentStartDate(String paymentStartDate) { this.paymentStartDate = paymentStartDate; }
    public String getPaymentEndDate() { return paymentEndDate; }
    public void setPaymentEndDate(String paymentEndDate) { this.paymentEndDate = paymentEndDate; }
}
