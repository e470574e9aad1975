/*
 * Takes the result page's script calls in two steps. First, onPayuSuccess or onPayuFailure stores
 * the PayU response and its outcome, then starts a timeout. Next, onSuccess or onFailure stores
 * the merchant response and delivers. The state lives in public fields, and this object is handed
 * both to the timeout timer and to the task run on the UI thread.
 */
package com.payu.phonepe.javascript;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.intent.TimeoutTimer;
import com.payu.otpassist.javascriptinterface.TaskRunnable;

/**
 * The PhonePe result page's JavaScript bridge. The PayU response arrives first and starts a timeout;
 * the merchant response, or the timeout, then delivers the result on the UI thread.
 */
public class PhonePeJavascriptInterface {
    public final Activity activity;

    /**
     * Set true by onPayuSuccess and false by onPayuFailure; onSuccess and onFailure leave it
     * unchanged.
     */
    public boolean success;

    public String merchantResponse;

    public String payuResponse;

    public CountDownTimer timer;

    public PhonePeJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Script calls arrive on a WebView thread rather than the UI thread, which is why delivery
     * goes through runOnUiThread.
     */
    @JavascriptInterface
    public void onPayuSuccess(String response) {
        success = true;
        payuResponse = response;
        startTimer();
    }

    @JavascriptInterface
    public void onPayuFailure(String response) {
        success = false;
        payuResponse = response;
        startTimer();
    }

    @JavascriptInterface
    public void onSuccess(String response) {
        merchantResponse = response;
        deliver();
    }

    @JavascriptInterface
    public void onFailure(String response) {
        merchantResponse = response;
        deliver();
    }

    private void startTimer() {
        timer = new TimeoutTimer(this, 2).start();
    }

    private void deliver() {
        // timer is null when the merchant response comes before any PayU response; otherwise
        // cancelling it keeps the timeout from firing after delivery.
        if (timer != null) {
            timer.cancel();
        }
        // Skips delivery when the activity is finishing or destroyed, so no result is posted to a
        // screen that is going away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new TaskRunnable(this, 26));
        }
    }
}
