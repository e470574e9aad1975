package com.payu.ui.model.utils;

import android.content.Context;

import org.json.JSONObject;

/** Hands checkout analytics events to the list that is sent to the analytics server. */
public final class AnalyticsHandler {
    public static void logKibanaData(Context context, JSONObject event) {
        AnalyticsUtils.INSTANCE.addLogInLogListWithoutContext(event);
    }
}
