package com.payu.base.models;

/** An offer that the payment server lists for this payment. */
public class OfferInfo {
    private String offerKey;

    public String getOfferKey() { return offerKey; }
    public void setOfferKey(String offerKey) { this.offerKey = offerKey; }
}
