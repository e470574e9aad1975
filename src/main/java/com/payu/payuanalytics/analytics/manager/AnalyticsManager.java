package com.payu.payuanalytics.analytics.manager;

import android.content.Context;

import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Response;

/**
 * The stored analytics events (a JSON array in an app file, with a backup file beside it) and their
 * periodic upload to the analytics server at url.
 */
public class AnalyticsManager extends BaseAnalytics {
    /** How often the upload runs while events wait. */
    public static final long UPLOAD_PERIOD_MILLIS = 5000;

    public final Context context;

    public final String fileName;

    public final String backupFileName;

    public volatile boolean isUploading;

    public boolean isBackupMerged;

    public Timer timer;

    /** The analytics that an upload carries, and is told of its outcome. */
    public final Object callback = this;

    /** Events logged while an upload runs: they join the store when it ends, so its outcome can't drop them. */
    private final List<JSONObject> waiting = new ArrayList<>();

    public AnalyticsManager(Context context, String fileName, String url) {
        super(url);
        this.context = context;
        this.fileName = fileName;
        this.backupFileName = fileName + "_backup";
    }

    /** The stored events' text; "" when none were stored, and an error when the store can't be read. */
    public static String readEvents(Context context, String fileName) {
        File store = new File(context.getFilesDir(), fileName);
        if (!store.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(store)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds one event to the stored events; one logged while an upload runs waits for its end. */
    public synchronized void log(String event) throws JSONException, IOException {
        waiting.add(new JSONObject(event));
        if (!isUploading) {
            storeWaiting();
        }
    }

    /** The upload timer starts with the first stored event, and runs until an upload finds the store empty. */
    private void storeWaiting() throws JSONException, IOException {
        String stored = readEvents(context, fileName);
        JSONArray events = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
        for (JSONObject event : waiting) {
            events.put(event);
        }
        waiting.clear();
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(events.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (timer == null) {
            timer = new Timer() {
                @Override
                public void cancel() {
                    super.cancel();
                    synchronized (AnalyticsManager.this) {
                        timer = null;
                    }
                }
            };
            timer.schedule(new DelayedActionTask(this, 1), 0, UPLOAD_PERIOD_MILLIS);
        }
    }

    public JSONArray mergeArrays(JSONArray first, JSONArray second) throws JSONException {
        for (int index = 0; index < second.length(); index++) {
            first.put(second.get(index));
        }
        return first;
    }

    /** After a 2xx answer the uploaded events are dropped, the backup too when it was merged. */
    @Override
    public synchronized void onEventsLoggedSuccessful(Response response) {
        super.onEventsLoggedSuccessful(response);
        if (!response.isSuccessful()) {
            onUploadFailed();
            return;
        }
        new File(context.getFilesDir(), fileName).delete();
        if (isBackupMerged) {
            new File(context.getFilesDir(), backupFileName).delete();
            isBackupMerged = false;
        }
        uploadEnded();
    }

    @Override
    public synchronized void onEventsLoggedFailed() {
        onUploadFailed();
    }

    /** The events stay stored for the next run. */
    public synchronized void onUploadFailed() {
        isBackupMerged = false;
        uploadEnded();
    }

    /** The events logged while the upload ran join the store. */
    private void uploadEnded() {
        isUploading = false;
        if (!waiting.isEmpty()) {
            try {
                storeWaiting();
            } catch (JSONException | IOException e) {
                android.util.Log.d(AnalyticsManager.class.getSimpleName(), "store: " + e.getMessage());
            }
        }
    }
}
