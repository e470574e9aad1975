package com.payu.base.models;

import java.util.LinkedHashMap;

/**
 * The offer applied to the payment: its offers by key, its instant discount, whether it applied by
 * itself, was validated and holds, whether it is a SKU offer, and why it failed.
 */
public class SelectedOfferInfo {
    private String failureReason;
    private Double totalInstantDiscount;
    private boolean autoApply;
    private boolean validated;
    private boolean valid;
    private boolean skuOffer;
    private LinkedHashMap<String, OfferInfo> offerMap = new LinkedHashMap<>();

    public String getFailureReason() { return failureReason; }
    public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
    public Double getTotalInstantDiscount() { return totalInstantDiscount; }
    public void setTotalInstantDiscount(Double totalInstantDiscount) { this.totalInstantDiscount = totalInstantDiscount; }
    public boolean isAutoApply() { return autoApply; }
    public void setAutoApply(boolean autoApply) { this.autoApply = autoApply; }
    public boolean isValidated() { return validated; }
    public void setValidated(boolean validated) { this.validated = validated; }
    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
    public boolean isSkuOffer() { return skuOffer; }
    public void setSkuOffer(boolean skuOffer) { this.skuOffer = skuOffer; }
    public LinkedHashMap<String, OfferInfo> getOfferMap() { return offerMap; }
}
