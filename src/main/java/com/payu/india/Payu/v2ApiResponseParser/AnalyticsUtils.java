/*
 * Builds one analytics event as a JSON string from the caller's values plus the app's package name
 * and the current time in epoch milliseconds, returning null if building the JSON throws.
 */
package com.payu.india.Payu.v2ApiResponseParser;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds an analytics event as JSON. */
public final class AnalyticsUtils {
    public static String buildEventJson(Context context, String key, String value, String merchantKey, String transactionId, String level) {
        try {
            JSONObject event = new JSONObject();
            // A null argument removes its key, so a null merchantKey leaves merchant_key out of
            // the event.
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", transactionId);
            event.put("level", level);
            event.put("package_name", context.getPackageName());
            event.put("ts", System.currentTimeMillis());
            return event.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
