package com.payu.phonepe;

/** The payment server's addresses for the PhonePe flow, set from the app's meta-data. */
public enum h {
    SINGLETON;

    public String postUrl = "https://secure.payu.in/_payment";
    public String webServiceUrl = "https://info.payu.in/merchant/postservice.php?form=2";

    public void a(String postUrl) {
        this.postUrl = postUrl;
    }

    public void b(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }
}
