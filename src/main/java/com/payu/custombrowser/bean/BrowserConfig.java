package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;

/**
 * The custom browser's settings: the merchant's callback and the payment server's web-service URL.
 */
public enum BrowserConfig {
    SINGLETON;

    private PayUCustomBrowserCallback payuCustomBrowserCallback;
    private String webServiceUrl;

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.payuCustomBrowserCallback = callback;
    }

    public String getWebServiceUrl() {
        return webServiceUrl;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }
}
