package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The UPI SDK's state: the merchant's callback and the payment apps found ready to pay.
 */
public enum SDK {
    SINGLETON;

    public PayUUPICallback payUUpiCallback;
    public final Set<String> checkedAppList = new HashSet<>();
}
