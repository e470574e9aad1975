package com.payu.base.models;

import java.util.HashMap;

/**
 * The merchant's payment: its amount, the charges it adds itself (if any), for a mandate its SI
 * terms, the optional params by name (e.g. walletUrn), and how it is split (JSON), if it is.
 */
public class PayUPaymentParams {
    private String key;
    private String transactionId;
    private String userCredential;
    private String amount;
    private String additionalCharges;
    private PayUSIParams payUSIParams;
    private HashMap<String, Object> additionalParams;
    private String splitPaymentDetails;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getUserCredential() { return userCredential; }
    public void setUserCredential(String userCredential) { this.userCredential = userCredential; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getAdditionalCharges() { return additionalCharges; }
    public void setAdditionalCharges(String additionalCharges) { this.additionalCharges = additionalCharges; }
    public PayUSIParams getPayUSIParams() { return payUSIParams; }
    public void setPayUSIParams(PayUSIParams payUSIParams) { this.payUSIParams = payUSIParams; }
    public HashMap<String, Object> getAdditionalParams() { return additionalParams; }
    public void setAdditionalParams(HashMap<String, Object> additionalParams) { this.additionalParams = additionalParams; }
    public String getSplitPaymentDetails() { return splitPaymentDetails; }
    public void setSplitPaymentDetails(String splitPaymentDetails) { this.splitPaymentDetails = splitPaymentDetails; }
}
