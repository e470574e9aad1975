package com.payu.payuanalytics.analytics.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Keeps the events logged for the analytics server at url until an upload of them succeeds.
 */
public abstract class BaseAnalytics {
    public final String url;
    public final List<String> events = new ArrayList<>();
    /** How many of the first events the running upload carries. */
    private int uploading;

    protected BaseAnalytics(String url) {
        this.url = url;
    }

    /** The waiting events as a JSON array, which the upload now carries. */
    public synchronized String eventsToUpload() {
        uploading = events.size();
        return new JSONArray(events).toString();
    }

    /** The server answered: a 2xx answer drops the uploaded events, any other keeps them for the next upload. */
    public synchronized void onEventsLoggedSuccessful(Response response) {
        if (response.isSuccessful()) {
            events.subList(0, uploading).clear();
        }
        uploading = 0;
        response.close();
    }

    /** The upload did not reach the server: the events stay for the next upload. */
    public synchronized void onEventsLoggedFailed() {
        uploading = 0;
    }
}
