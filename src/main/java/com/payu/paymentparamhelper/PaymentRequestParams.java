/*
 * Plain holder, not parcelled, of one payment request's fields, covering card and wallet details,
 * hash, VPA and standing-instruction params; every field is public, starts null and can be set
 * directly.
 */
package com.payu.paymentparamhelper;

import com.payu.paymentparamhelper.siparams.SiParams;

/** The payment request's params, set for the chosen option before the request is built. */
public class PaymentRequestParams {
    /**
     * Typed as Object, so any value can be stored here and code reading it has to cast it.
     */
    public Object splitPaymentDetails;
    public String bankCode;
    public String pg;
    public String pgAppVersion;
    public String hash;
    public String phone;
    public String cardToken;
    public String cardName;
    public String expiryYear;
    public String expiryMonth;
    public String cvv;
    public String lookupId;
    public SiParams siParams;
    public String cardBin;
    public String networkToken;
    public String vpa;
    /**
     * A boxed Integer, so null means not set, which is different from 0.
     */
    public Integer saveSodexoCard;
    public String cardNumber;
    public String sodexoSourceId;
    public String walletUrn;
    public String loadAmount;
    public String deviceDetails;

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
