/*
 * A one-constant enum serves as a process-wide holder of the merchant's callback, which stays null
 * until set; each set replaces the previous one.
 */
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;

/**
 * The custom browser's settings: the merchant's callback.
 */
public enum BrowserConfig {
    SINGLETON;

    private PayUCustomBrowserCallback payuCustomBrowserCallback;

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.payuCustomBrowserCallback = callback;
    }
}
