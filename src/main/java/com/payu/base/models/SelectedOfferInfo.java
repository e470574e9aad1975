package com.payu.base.models;

/** The offer applied to the payment: its instant discount, whether it was applied by itself, and why it failed. */
public class SelectedOfferInfo {
    private String failureReason;
    private Double totalInstantDiscount;
    private boolean autoApply;

    public String getFailureReason() { return failureReason; }
    public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
    public Double getTotalInstantDiscount() { return totalInstantDiscount; }
    public void setTotalInstantDiscount(Double totalInstantDiscount) { this.totalInstantDiscount = totalInstantDiscount; }
    public boolean isAutoApply() { return autoApply; }
    public void setAutoApply(boolean autoApply) { this.autoApply = autoApply; }
}
