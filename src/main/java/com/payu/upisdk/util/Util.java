package com.payu.upisdk.util;

import android.content.Context;

import com.payu.india.Payu.v2ApiResponseParser.AnalyticsUtils;

/** UPI SDK helpers. */
public final class Util {
    /** An analytics event for the payment, as JSON. */
    public static String getLogMessage(Context context, String key, String value, String merchantKey, String transactionId) {
        return AnalyticsUtils.buildEventJson(context, key, value, merchantKey, transactionId, "info");
    }
}
