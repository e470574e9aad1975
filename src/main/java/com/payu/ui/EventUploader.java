package com.payu.ui;

import com.payu.payuanalytics.analytics.manager.AnalyticsManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Background work chosen by kind. Kind 18 posts analytics events (JSON) to the manager's upload
 * address and tells the manager the outcome. executor is the task executor a WorkManager role hands on.
 */
public final class EventUploader {
    public final int kind;

    public final Object target;

    public final String body;

    public final Object callback;

    public Object executor;

    public EventUploader(int kind, Object target, String body, Object callback) {
        this.kind = kind;
        this.target = target;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        if (kind == 18) {
            new Thread(this::uploadEvents, "EventUploader").start();
        }
    }

    private void uploadEvents() {
        AnalyticsManager manager = (AnalyticsManager) callback;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(manager.uploadUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 == 2) {
                manager.onUploadSucceeded();
            } else {
                manager.onUploadFailed();
            }
        } catch (Exception e) {
            manager.onUploadFailed();
        }
    }
}
