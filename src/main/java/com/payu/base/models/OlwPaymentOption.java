package com.payu.base.models;

/** A wallet of the checkout's own (OLW) whose balance is fetched for the logged-in user. */
public class OlwPaymentOption extends PaymentOption {
    private boolean mPinSet;
    private boolean customerRegistered;
    private String balance = "";
    /** 1 once the status is fetched, 0 when the fetch failed. */
    private int fetchedStatus;
    private String errorMessage;
    private String loadAmount;

    public boolean isMPinSet() { return mPinSet; }
    public void setMPinSet(boolean mPinSet) { this.mPinSet = mPinSet; }
    public boolean getCustomerRegistered() { return customerRegistered; }
    public void setCustomerRegistered(boolean customerRegistered) { this.customerRegistered = customerRegistered; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public int getFetchedStatus() { return fetchedStatus; }
    public void setFetchedStatus(int fetchedStatus) { this.fetchedStatus = fetchedStatus; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public String getLoadAmount() { return loadAmount; }
    public void setLoadAmount(String loadAmount) { this.loadAmount = loadAmount; }
}
