package com.payu.payuanalytics.analytics.manager;

import android.content.Context;

import com.payu.custombrowser.widgets.DelayedActionTask;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

/**
 * The stored analytics events (a JSON array in an app file, with a backup file beside it) and their
 * periodic upload to the analytics address.
 */
public class AnalyticsManager {
    public final Context context;

    public final String fileName;

    public final String backupFileName;

    public final String uploadUrl;

    public volatile boolean isUploading;

    public boolean isBackupMerged;

    public Timer timer;

    /** Told of the upload's outcome. */
    public final Object callback = this;

    public AnalyticsManager(Context context, String fileName, String uploadUrl) {
        this.context = context;
        this.fileName = fileName;
        this.backupFileName = fileName + "_backup";
        this.uploadUrl = uploadUrl;
    }

    /** Uploads the stored events now and then every period while there are any. */
    public void startUploads(long periodMillis) {
        timer = new Timer();
        timer.schedule(new DelayedActionTask(this, 1), 0, periodMillis);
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

    /** The uploaded events are dropped, the backup too when it was merged. */
    public void onUploadSucceeded() {
        new File(context.getFilesDir(), fileName).delete();
        if (isBackupMerged) {
            new File(context.getFilesDir(), backupFileName).delete();
            isBackupMerged = false;
        }
        isUploading = false;
    }

    /** The events stay stored for the next run. */
    public void onUploadFailed() {
        isBackupMerged = false;
        isUploading = false;
    }
}
