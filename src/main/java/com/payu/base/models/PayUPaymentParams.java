package com.payu.base.models;

/** The merchant's payment: its amount, the charges it adds itself (if any) and, for a mandate, its SI terms. */
public class PayUPaymentParams {
    private String amount;
    private String additionalCharges;
    private PayUSIParams payUSIParams;

    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getAdditionalCharges() { return additionalCharges; }
    public void setAdditionalCharges(String additionalCharges) { this.additionalCharges = additionalCharges; }
    public PayUSIParams getPayUSIParams() { return payUSIParams; }
    public void setPayUSIParams(PayUSIParams payUSIParams) { this.payUSIParams = payUSIParams; }
}
