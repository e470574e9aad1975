package com.payu.upisdk;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The UPI SDK's state: the merchant's callback, the payment apps found ready to pay and the payment's configuration.
 */
public enum SDK {
    SINGLETON;

    public PayUUPICallback payUUpiCallback;
    public final Set<String> checkedAppList = new HashSet<>();
    /** The payment's configuration, once set. */
    public UpiConfig upiConfigBean;
}
