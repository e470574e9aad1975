/*
 * Acts as the bridge through which web-page JavaScript reports a GPay payment outcome, keeping the
 * outcome in public fields (result, payuResponse, isSuccess) for the attached
 * GPayResponseActivity. The plain success and failure callbacks store the result and call
 * completeTransaction directly. The PayU callbacks log an analytics event, store the response and
 * start a type-0 TimeoutTimer of 100 seconds. completeTransaction cancels whatever timer the timer
 * field holds and then posts its work to the activity's UI thread.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.google.android.gms.tasks.k;
import com.google.android.play.core.hsdp.service.m;
import com.payu.gpay.GPayResponseActivity;
import com.payu.gpay.utils.LoggerUtils;
import com.payu.india.Payu.v2ApiResponseParser.AnalyticsUtils;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public final class GPayJsInterface {

    public GPayResponseActivity activity;
    public CountDownTimer timer;
    public PayUAnalytics analytics;

    public String payuResponse;
    public String result;
    public Boolean isSuccess;

    public final void logTransactionStatus(String result) {
        GPayResponseActivity gPayResponseActivity = this.activity;
        try {
            // Only non-blank results are logged, and only while the activity is still alive. A
            // null result makes trim() throw, and the catch below absorbs that, so logging can
            // never break the callback.
            if (!result.trim().equalsIgnoreCase("") && gPayResponseActivity != null && (!gPayResponseActivity.isFinishing() && !gPayResponseActivity.isDestroyed()))
                analytics.log(AnalyticsUtils.buildEventJson(gPayResponseActivity.getApplicationContext(), "trxn_status_gpay_sdk", result.toLowerCase(), null, null, "info"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void completeTransaction() {
        Activity activity = this.activity;
        // Cancelling stops the countdown started by onPayuSuccess or onPayuFailure, so that
        // timer's onFinish does not also run after completion.
        if (timer != null)
            timer.cancel();
        // Methods marked @JavascriptInterface are invoked off the UI thread, so the work is posted
        // with runOnUiThread, and only to a live activity.
        if (activity != null && (!activity.isFinishing() && !activity.isDestroyed()))
            activity.runOnUiThread(new m(this, 4));
    }

    @JavascriptInterface
    public void onCancel() {
        LoggerUtils.log("Javascript onCancel ");
        // The no-argument form simply delegates with an empty result string.
        onCancel("");
    }

    @JavascriptInterface
    public void onFailure(String result) {
        LoggerUtils.log("Javascript onFailure Result " + result);
        this.result = result;
        completeTransaction();
    }

    @JavascriptInterface
    public void onPayuFailure(String result) {
        LoggerUtils.log("Javascript onPayuFailure Result " + result);
        // The failure flag, analytics event and response are recorded only when an activity is
        // attached, but the countdown below starts either way.
        if (activity != null) {
            logTransactionStatus("failure_transaction");
            isSuccess = false;
            payuResponse = result;
        }
        // A new 100-second timer replaces the field each time; completeTransaction can cancel only
        // the one stored last.
        timer = new TimeoutTimer(this, 0);
        timer.start();

    }

    @JavascriptInterface
    public void onPayuSuccess(String result) {
        LoggerUtils.log("Javascript onPayuSuccess " + result);
        // Unlike the failure path, this state is set even when no activity is attached.
        isSuccess = true;
        logTransactionStatus("success_transaction");
        payuResponse = result;
        LoggerUtils.log("onPayUSucess " + result);
        timer = new TimeoutTimer(this, 0);
        timer.start();

    }

    @JavascriptInterface
    public void onSuccess() {
        LoggerUtils.log("Javascript onSuccess ");
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel(String result) {
        LoggerUtils.log("Javascript onCancel " + result);
        Activity activity = this.activity;
        // With no activity, or a finishing or destroyed one, the cancel is dropped without any
        // effect.
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed())
                activity.runOnUiThread(new k(12, this, result));
        }

    }

    @JavascriptInterface
    public void onSuccess(String result) {
        LoggerUtils.log("Javascript onSuccess " + result);
        this.result = result;
        completeTransaction();
    }

}
