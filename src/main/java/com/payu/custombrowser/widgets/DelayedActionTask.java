/*
 * TimerTask whose run performs one of several jobs, chosen by the action type fixed at
 * construction. Each job casts target to the type it needs. Type 0 advances the three-dot
 * animation of a SnoozeLoaderView. Type 1 uploads stored analytics events for an AnalyticsManager
 * and shares that manager's isUploading flag, timer and isBackupMerged fields. Type 2 hands a
 * runnable to SocketExecutor. Any other value treats target as a UpiIntentHandler and posts work
 * to its activity's UI thread.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.payuanalytics.analytics.manager.AnalyticsManager;
import com.payu.socketverification.socketclient.engineio.client.EngineIoRunnable;
import com.payu.socketverification.socketclient.thread.SocketExecutor;
import com.payu.ui.EventUploader;
import com.payu.upisdk.upiintent.UpiIntentHandler;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.internal.platform.d;

import org.json.JSONArray;

/**
 * This class helps to perform delayed action for specific component.
 *
 * @see TimerTask
 */
public final class DelayedActionTask extends TimerTask {

    /**
     * Advances the snooze loader animation
     */
    private static final int ACTION_AD_LOADER_ANIMATOR = 0;

    /**
     * Uploads the pending analytics events
     */
    private static final int ACTION_ANALYTICS_MANAGER = 1;

    /**
     * Hands work to the socket thread
     */
    private static final int ACTION_WEB_SOCKET_REQUEST = 2;

    /**
     * The action type
     */
    private final int actionType;

    /**
     * The action client
     */
    public final Object target;

    /**
     * Constructor
     *
     * @param targetObject The action client
     * @param type         The action type
     */
    public DelayedActionTask(final Object targetObject, final int type) {
        // The pairing of type and target is not checked here. A mismatch shows up as a
        // ClassCastException only when the timer fires.
        this.actionType = type;
        this.target = targetObject;
    }


    @Override
    public void run() {

        // Only 0, 1 and 2 have their own case, so a value such as 3 or -1 reaches the
        // UpiIntentHandler branch.
        switch (actionType) {
            case ACTION_ANALYTICS_MANAGER: {
                AnalyticsManager analyticsManager = (AnalyticsManager) target;
                Log.d(AnalyticsManager.class.getSimpleName(), "send events");
                // Wait until no other upload is running, then claim the flag
                while (analyticsManager.isUploading) {}
                synchronized (analyticsManager) {
                    while (analyticsManager.isUploading) {}
                    analyticsManager.isUploading = true;
                }
                // A null context or a service that is not a ConnectivityManager skips the upload
                // and falls through to the flag reset at the end.
                Context context = analyticsManager.context;
                ConnectivityManager connectivityManager = null;
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                } else {
                    systemService = null;
                }
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                }
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // With no active or connecting network nothing is read or sent, and control
                    // reaches the same reset.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        Context currentContext = analyticsManager.context;
                        if (currentContext != null) {
                            String storedEvents;
                            try {
                                // If reading the main event file throws, the catch below builds
                                // the upload from the backup alone and returns before the normal
                                // path.
                                storedEvents = AnalyticsManager.readEvents(currentContext, analyticsManager.fileName);
                            } catch (Throwable e) {
                                try {
                                    JSONArray events = new JSONArray();
                                    String backupEvents = d.b(analyticsManager.context, analyticsManager.fileName, analyticsManager.backupFileName);
                                    // The backup counts only when its text is longer than one
                                    // character. For example, "[]" (length 2) is merged, while
                                    // null, empty or single-character text is skipped.
                                    if ((backupEvents != null ? backupEvents.length() : 0) > 1) {
                                        analyticsManager.isBackupMerged = true;
                                        // The backup is read a second time, and that second text
                                        // is what gets parsed. If it comes back null, parsing ""
                                        // throws and control goes to the catch.
                                        String backupJson = d.b(analyticsManager.context, analyticsManager.fileName, analyticsManager.backupFileName);
                                        events = analyticsManager.mergeArrays(events,
                                                new JSONArray(backupJson == null ? "" : backupJson));
                                    }
                                    // With nothing to send, cancelling the timer stops further
                                    // runs of this task, and the flag is released.
                                    if (events.length() <= 0) {
                                        Log.d(AnalyticsManager.class.getSimpleName(), "cancel timer");
                                        Timer timer = analyticsManager.timer;
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        analyticsManager.isUploading = false;
                                    } else {
                                        Log.d(AnalyticsManager.class.getSimpleName(), "uploading - " + events);
                                        // Starting an upload leaves isUploading set to true.
                                        new EventUploader(18, analyticsManager.callback, events.toString(), analyticsManager.callback).execute();
                                    }
                                } catch (Throwable uploadError) {
                                    Log.d(AnalyticsManager.class.getSimpleName(),
                                            "sendEventsToAnalyticsPortal:Throwable" + uploadError.getLocalizedMessage());
                                    // The failure handler is called instead of clearing
                                    // isUploading here, so the flag is left as set above.
                                    analyticsManager.onUploadFailed();
                                }
                                // This return keeps the normal path below from running, since
                                // storedEvents was never assigned.
                                return;
                            }
                            try {
                                JSONArray events;
                                // Missing or empty stored text starts from an empty array, so the
                                // backup alone can still be uploaded.
                                if (storedEvents != null && !storedEvents.equalsIgnoreCase("")) {
                                    events = new JSONArray(storedEvents);
                                } else {
                                    events = new JSONArray();
                                }
                                String backupEvents = d.b(analyticsManager.context, analyticsManager.fileName, analyticsManager.backupFileName);
                                if ((backupEvents != null ? backupEvents.length() : 0) > 1) {
                                    // The flag is set before the merge, so it stays true even if
                                    // parsing the backup then throws.
                                    analyticsManager.isBackupMerged = true;
                                    String backupJson = d.b(analyticsManager.context, analyticsManager.fileName, analyticsManager.backupFileName);
                                    events = analyticsManager.mergeArrays(events,
                                            new JSONArray(backupJson == null ? "" : backupJson));
                                }
                                // Any events after the merge are uploaded, and the method returns
                                // with isUploading still true.
                                if (events.length() > 0) {
                                    Log.d(AnalyticsManager.class.getSimpleName(), "uploading - " + events);
                                    new EventUploader(18, analyticsManager.callback, events.toString(), analyticsManager.callback).execute();
                                    return;
                                }
                                Log.d(AnalyticsManager.class.getSimpleName(), "cancel timer");
                                Timer timer = analyticsManager.timer;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                analyticsManager.isUploading = false;
                                return;
                            } catch (Throwable e) {
                                Log.d(AnalyticsManager.class.getSimpleName(),
                                        "sendEventsToAnalyticsPortal:Throwable" + e.getLocalizedMessage());
                                analyticsManager.onUploadFailed();
                                return;
                            }
                        }
                    }
                }
                // Reached only when there was no context, no connectivity service or no active
                // network.
                analyticsManager.isUploading = false;
                break;
            }

            case ACTION_WEB_SOCKET_REQUEST:
                // This task itself, not target, is handed to the runnable.
                SocketExecutor.execute(new TaskRunnable(this, 29));
                break;

            case ACTION_AD_LOADER_ANIMATOR:
                SnoozeLoaderView snoozeLoaderView = (SnoozeLoaderView) target;
                // The step cycles 0, 1, 2, 3, 4, 0: at 4 it wraps to 0, otherwise it goes up by
                // one. It advances even when animation has stopped.
                if (snoozeLoaderView.animationStep == 4) {
                    snoozeLoaderView.animationStep = 0;
                } else {
                    snoozeLoaderView.animationStep = ++snoozeLoaderView.animationStep;
                }

                if (snoozeLoaderView.isAnimating) {

                    // Step 0 leaves all dots on the default paint. Step 1 highlights the first
                    // dot, step 2 the first two, and step 3 all three. Step 4 falls to default and
                    // clears them again.
                    switch (snoozeLoaderView.animationStep) {
                        case 0:
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.defaultPaint;
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.secondDotPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint;
                            break;
                        case 1:
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.defaultPaint;
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.highlightPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint;
                            break;
                        case 2:
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.highlightPaint;
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.secondDotPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.defaultPaint;
                            break;
                        case 3:
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.highlightPaint;
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.secondDotPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint;
                            break;
                        default:
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.defaultPaint;
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.secondDotPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint;
                            break;
                    }

                    final Activity activity = snoozeLoaderView.activity;
                    // The paints are changed on the timer thread, and the redraw work is posted to
                    // the UI thread only while the activity is not finishing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new TaskRunnable(snoozeLoaderView, 23));
                    }
                } else {
                    // Once animation has stopped, cancel removes this task from its timer, so it
                    // never fires again.
                    cancel();
                }
                break;

            default:
                final UpiIntentHandler upiIntentHandler = (UpiIntentHandler) target;
                // This branch also skips a destroyed activity before posting the runnable, which
                // is built around this task.
                if (upiIntentHandler.activity != null && !upiIntentHandler.activity.isFinishing() && !upiIntentHandler.activity.isDestroyed()) {
                    upiIntentHandler.activity.runOnUiThread(new EngineIoRunnable(this, 4));
                }
                break;

        }

    }
}
