package com.payu.payuanalytics.analytics.model;

import android.content.Context;

import com.payu.payuanalytics.analytics.manager.AnalyticsManager;

/**
 * The checkout's analytics: events logged here are stored until the upload timer sends them to the
 * analytics server.
 */
public class PayUAnalytics extends AnalyticsManager {
    public PayUAnalytics(Context context, String url) {
        super(context, "payu_analytics", url);
    }
}
