package com.payu.upisdk;

import com.payu.upisdk.bean.UpiConfig;

/** The UPI SDK's state: the payment's configuration, once set. */
public enum SDK {
    SINGLETON;

    public UpiConfig upiConfigBean;
}
