/*
 * Queues one event in the shared AnalyticsUtils list, then drains the whole list into an analytics
 * instance obtained from the context.
 */
package com.payu.ui.model.utils;

import android.content.Context;
import android.util.Log;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** Hands checkout analytics events, with those listed before without a context, to the app's analytics for upload. */
public final class AnalyticsHandler {
    public static void logKibanaData(Context context, JSONObject event) {
        AnalyticsUtils.INSTANCE.addLogInLogListWithoutContext(event);
        PayUAnalytics analytics = android.support.v4.media.session.a.c(context);
        // Adds also lock this list, so no event can be added between sending and clearing and be
        // lost unsent.
        synchronized (AnalyticsUtils.logList) {
            for (JSONObject listed : AnalyticsUtils.logList) {
                try {
                    analytics.log(listed.toString());
                } catch (JSONException | IOException e) {
                    // A failed event is only written to the device log; the loop goes on, and that
                    // event is still cleared.
                    Log.d(AnalyticsHandler.class.getSimpleName(), "logKibanaData: " + e.getMessage());
                }
            }
            AnalyticsUtils.logList.clear();
        }
    }
}
