package com.payu.upisdk.util;

import android.content.Context;

/**
 * The UPI SDK's helpers for post data and analytics events.
 */
public class Util {
    /** The value of key in post data of the form k1=v1&k2=v2, or null. */
    public String getValueFromPostData(String postData, String key) {
        for (String pair : postData.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equalsIgnoreCase(key)) {
                return keyValue[1];
            }
        }
        return null;
    }

    /** An analytics event: its key and value, for the merchant's transaction, from this app. */
    public static String getLogMessage(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        return okhttp3.internal.platform.l.buildEventPayload(context, eventKey, eventValue, merchantKey, txnId);
    }
}
