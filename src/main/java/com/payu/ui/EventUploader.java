package com.payu.ui;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a batch of analytics events to the server of analytics (a BaseAnalytics). The answer, or
 * the failure to get one, reaches the analytics through a MultiCallbackHandler of the given kind.
 */
public final class EventUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final int kind;
    public final Object analytics;
    public final String events;
    public final Object listener;
    /** The task executor, where a WorkManager dispatcher holds this class as its task executor holder. */
    public Object executor;

    public EventUploader(int kind, Object analytics, String events, Object listener) {
        this.kind = kind;
        this.analytics = analytics;
        this.events = events;
        this.listener = listener;
    }

    public void execute() {
        Request request = new Request.Builder()
                .url(((BaseAnalytics) analytics).url)
                .post(RequestBody.create(events, MediaType.get("application/json")))
                .build();
        CLIENT.newCall(request).enqueue(new MultiCallbackHandler(this, kind));
    }
}
