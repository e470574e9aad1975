package com.payu.socketverification.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the payment server's answers. */
public final class NetworkUtil {
    /** The transaction status of a verify answer (of its first result, when it lists them), or null when it has none. */
    public static String getTransactionStatus(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optJSONArray("result") != null) {
                json = json.getJSONArray("result").getJSONObject(0);
            }
            return json.has("status") ? json.getString("status") : null;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
