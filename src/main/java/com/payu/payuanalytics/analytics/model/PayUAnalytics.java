package com.payu.payuanalytics.analytics.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's analytics: events logged here wait for an upload to the analytics server.
 */
public class PayUAnalytics {
    public final List<String> events = new ArrayList<>();

    public synchronized void log(String event) {
        events.add(event);
    }
}
