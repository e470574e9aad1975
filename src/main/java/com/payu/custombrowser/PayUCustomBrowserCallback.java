package com.payu.custombrowser;

/**
 * The merchant's callback for the custom browser; the merchant overrides the calls it needs.
 */
public abstract class PayUCustomBrowserCallback {
    /** The payment server's answer to a VPA verification. */
    public void onVpaVerified(String response) {
    }

    /** A VPA verification that got no answer. */
    public void onVpaVerificationFailed(String message) {
    }
}
