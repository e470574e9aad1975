package com.payu.payuanalytics.analytics.model;

/**
 * The checkout's analytics: events logged here wait for an upload to the analytics server.
 */
public class PayUAnalytics extends BaseAnalytics {
    public PayUAnalytics(String url) {
        super(url);
    }

    public synchronized void log(String event) {
        events.add(event);
    }
}
