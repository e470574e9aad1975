/*
 * Turns one key-value analytics event, together with the app's package name, merchant key and
 * transaction id, into a JSON string.
 */
package com.payu.payuanalytics.analytics.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds one analytics event for the analytics server. */
public final class AnalyticsEventBuilder {
    public static String build(Context context, String key, String value, String merchantKey, String txnId) {
        try {
            // With org.json, a null value removes its key instead of storing null; for example, a
            // null txnId gives an event with no "txnid" field.
            return new JSONObject().put("package_name", context.getPackageName()).put("key", key)
                    .put("value", value).put("merchant_key", merchantKey).put("txnid", txnId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
