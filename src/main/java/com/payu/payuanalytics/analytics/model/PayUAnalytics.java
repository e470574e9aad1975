package com.payu.payuanalytics.analytics.model;

import android.util.Log;

import com.payu.payuanalytics.analytics.manager.AnalyticsManager;

/** Logs analytics events into the manager's store, from which they are uploaded. */
public class PayUAnalytics {
    public final AnalyticsManager manager;

    public PayUAnalytics(AnalyticsManager manager) {
        this.manager = manager;
    }

    public void log(String event) {
        try {
            manager.log(event);
        } catch (Exception e) {
            Log.d("PayUAnalytics", "log: " + e.getMessage());
        }
    }
}
