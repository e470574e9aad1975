/*
 * Holds an OlaMoney payment's merchant key and transaction id; the setters store whatever they
 * get, null included, with no checks.
 */
package com.payu.olamoney.utils;

/** The merchant's parameters of an OlaMoney payment. */
public class PayUOlaMoneyParams {
    private String merchantKey;
    private String txnId;

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
