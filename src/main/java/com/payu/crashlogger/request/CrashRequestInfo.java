package com.payu.crashlogger.request;

import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;

/**
 * To store the information of request only
 */
public final class CrashRequestInfo {
    /**
     * Plain holder. timestamp is a boxed Long, so it may be null until set.
     */
    public String userId;
    public MultiCallbackHandler networkClient;
    public Long timestamp;
    public String sessionKey;
    public String message;
}
