/*
 * onPayuSuccess and onPayuFailure set the PayU response and its success flag, read back through
 * the getters, while either merchant callback sets merchantResponse. The WebView calls these
 * methods on its own background thread, so the result is posted to the UI thread.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.intent.TimeoutTimer;

/**
 * The OTP-assist page's JavaScript bridge. The PayU response arrives first and starts a timeout; the
 * merchant response, or the timeout, then delivers the result on the UI thread.
 */
public class PayUOtpAssistWebInterface {
    public final Activity activity;

    public String merchantResponse;

    private String payuResponse;

    private boolean successTransaction;

    public CountDownTimer timer;

    public PayUOtpAssistWebInterface(Activity activity) {
        this.activity = activity;
    }

    public boolean isSuccessTransaction() {
        return successTransaction;
    }

    public String getPayuReponse() {
        return payuResponse;
    }

    @JavascriptInterface
    public void onPayuSuccess(String response) {
        successTransaction = true;
        payuResponse = response;
        timer = new TimeoutTimer(this, 1).start();
    }

    @JavascriptInterface
    public void onPayuFailure(String response) {
        successTransaction = false;
        payuResponse = response;
        timer = new TimeoutTimer(this, 1).start();
    }

    @JavascriptInterface
    public void onFailure(String response) {
        // Both merchant callbacks store the response alike; success comes only from the earlier
        // PayU call.
        onSuccess(response);
    }

    @JavascriptInterface
    public void onSuccess(String response) {
        merchantResponse = response;
        // The timer is null when no PayU response came first; cancelling it keeps the timeout from
        // also delivering the result.
        if (timer != null) {
            timer.cancel();
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new WebInterfaceTask(this, 1));
        }
    }
}
