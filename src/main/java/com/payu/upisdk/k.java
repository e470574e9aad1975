package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

/** The UPI SDK's state: the merchant's payment callback in f. */
public enum k {
    SINGLETON;

    public PayUUPICallback f;
}
