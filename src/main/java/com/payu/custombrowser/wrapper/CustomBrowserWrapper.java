package com.payu.custombrowser.wrapper;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.VpaVerifier;

/**
 * Reaches the custom browser's VPA verifier: instance, made by createInstance, answers to callback.
 */
public class CustomBrowserWrapper {
    public PayUCustomBrowserCallback callback;
    public Object instance;

    public void createInstance() {
        instance = new VpaVerifier(callback);
    }
}
