package com.payu.payuanalytics.analytics.model;

import okhttp3.Response;

/**
 * The analytics server at url, told of the outcome of each upload of events to it.
 */
public abstract class BaseAnalytics {
    public final String url;

    protected BaseAnalytics(String url) {
        this.url = url;
    }

    /** The server answered, 2xx or not. */
    public void onEventsLoggedSuccessful(Response response) {
        response.close();
    }

    /** The upload did not reach the server. */
    public abstract void onEventsLoggedFailed();
}
