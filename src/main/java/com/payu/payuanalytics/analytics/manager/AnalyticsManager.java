package com.payu.payuanalytics.analytics.manager;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import okhttp3.Response;

/**
 * The stored analytics events (a JSON array in an app file, with a backup file beside it) and their
 * periodic upload to the analytics server at url.
 */
public class AnalyticsManager extends BaseAnalytics {
    public final Context context;

    public final String fileName;

    public final String backupFileName;

    public volatile boolean isUploading;

    public boolean isBackupMerged;

    public Timer timer;

    /** The analytics that an upload carries, and is told of its outcome. */
    public final Object callback = this;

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

    /** Adds one event to the stored events. */
    public synchronized void log(String event) throws JSONException, IOException {
        String stored = readEvents(context, fileName);
        JSONArray events = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
        events.put(new org.json.JSONObject(event));
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(events.toString().getBytes(StandardCharsets.UTF_8));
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
        if (!response.isSuccessful()) {
            super.onEventsLoggedSuccessful(response);
            onUploadFailed();
            return;
        }
        super.onEventsLoggedSuccessful(response);
        new File(context.getFilesDir(), fileName).delete();
        if (isBackupMerged) {
            new File(context.getFilesDir(), backupFileName).delete();
            isBackupMerged = false;
        }
        isUploading = false;
    }

    @Override
    public synchronized void onEventsLoggedFailed() {
        super.onEventsLoggedFailed();
        onUploadFailed();
    }

    /** The events stay stored for the next run. */
    public void onUploadFailed() {
        isBackupMerged = false;
        isUploading = false;
    }
}
