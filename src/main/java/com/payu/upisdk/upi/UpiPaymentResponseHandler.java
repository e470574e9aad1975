/*
 * Receives payment outcome callbacks from page JavaScript, stores the result in shared fields and
 * hands it to the hosting activity or fragment. onSuccess and onFailure set isSuccess and
 * responseData and call finishPayment at once. The onPayu callbacks instead store payuResponse and
 * go through startResponseTimer. finishPayment cancels any running timer, logs the outcome and, on
 * the UI thread, delivers payuResponse when it is non-empty and responseData otherwise. Results go
 * to the fragment when the constructor was given one, and otherwise to the host cast to
 * PaymentResponseUpiSdkActivity.
 */
package com.payu.upisdk.upi;

import static java.util.Objects.nonNull;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.view.inputmethod.e;
import androidx.fragment.app.FragmentActivity;

import com.payu.gpay.intent.TimeoutTimer;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.SDK;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.Util;

public final class UpiPaymentResponseHandler {

    /**
     * Null when built through the activity constructor; whether it is set decides if results go to
     * the fragment or to the activity.
     */
    public PaymentResponseUpiSdkFragment fragment;
    /**
     * Cast to PaymentResponseUpiSdkActivity only when fragment is null, so with the fragment
     * constructor it may be any FragmentActivity.
     */
    public final FragmentActivity host;
    public final UpiConfig upiConfig;
    /**
     * Set by onSuccess or onFailure; finishPayment uses it only when payuResponse is empty.
     */
    public String responseData;
    /**
     * Set by the onPayu callbacks; when non-empty it takes precedence over responseData in
     * finishPayment.
     */
    public String payuResponse;
    public final PayUAnalytics analytics;
    /**
     * Set true by both success callbacks and false by onPayuFailure; onFailure does not touch it.
     */
    public Boolean isSuccess = false;
    /**
     * Started in startResponseTimer and cancelled at the start of finishPayment.
     */
    public CountDownTimer countDownTimer;
    /**
     * Keeps the deferred task when no SDK config is present and shouldRunImmediately is false;
     * otherwise the task is run and cleared at once.
     */
    public PendingTask pendingTask;

    // Whether a newly created pending task is run at once
    public Boolean shouldRunImmediately = true;

    public UpiPaymentResponseHandler(PaymentResponseUpiSdkActivity context, PayUAnalytics deviceAnalytics, UpiConfig upiConfigBean) {
        this.host = context;
        this.analytics = deviceAnalytics;
        this.upiConfig = upiConfigBean;
    }

    public UpiPaymentResponseHandler(FragmentActivity context, PayUAnalytics deviceAnalytics, UpiConfig upiConfigBean, PaymentResponseUpiSdkFragment fragment) {
        this.host = context;
        this.analytics = deviceAnalytics;
        this.upiConfig = upiConfigBean;
        this.fragment = fragment;
    }

    /**
     * With a global config present, starts a TimeoutTimer that holds this handler and uses
     * getMerchantResponseTimeout; without one, builds a task from this handler instead.
     */
    public final void startResponseTimer() {
        if(SDK.SINGLETON.upiConfigBean!=null){
            countDownTimer = new TimeoutTimer(this, SDK.SINGLETON.upiConfigBean.getMerchantResponseTimeout(), 4).start();
        } else {
            // save that code for later
            pendingTask = new e(this, 25);
            if(shouldRunImmediately) {
                pendingTask.run();

                // release memory
                pendingTask = null;
            }
        }
    }

    /**
     * Skips null or empty values, lowercases the value and tags the message with the config's
     * merchant key and transaction id; any exception, such as a null upiConfig, is logged rather
     * than thrown, so the callback that called it carries on.
     */
    public final void logAnalytics(String response, String valueToBeLogged) {
        try {
            if (!TextUtils.isEmpty(valueToBeLogged))
                analytics.log(Util.getLogMessage(host.getApplicationContext(), response, valueToBeLogged.toLowerCase(), upiConfig.getMerchantKey(), upiConfig.getTransactionID()));
        } catch (Exception e) {
            UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | Exception" + e.getMessage());
        }
    }

    public final void finishPayment() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer is cancelled first, and then nothing is logged or delivered to a host that is
        // closing or gone.
        if (host == null || host.isFinishing() || host.isDestroyed())
            return;
        logAnalytics("trxn_status_upi_sdk", "onMerchantUrlFinished_isSuccessTransaction: " + isSuccess);
        // Posted to the UI thread because JavaScript interface methods are called on a WebView
        // background thread.
        host.runOnUiThread(() -> {
            // Example: after onPayuSuccess("p") and then onSuccess("r"), payuResponse is "p", so
            // "p" is delivered and "r" is not.
            if (!TextUtils.isEmpty(payuResponse)) {

                // Checked again inside the runnable, since the activity may be destroyed between
                // posting and running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (host.isDestroyed())
                        return;
                }
                if(nonNull(host)) {
                    if (!nonNull(fragment))
                        ((PaymentResponseUpiSdkActivity) host).onMerchantUrlFinished(isSuccess, payuResponse);
                    else
                        fragment.onMerchantUrlFinished(isSuccess, payuResponse);
                }
            } else {
                if(nonNull(host)) {
                    if (!nonNull(fragment))
                        ((PaymentResponseUpiSdkActivity) host).onMerchantUrlFinished(isSuccess, responseData);
                    else
                        fragment.onMerchantUrlFinished(isSuccess, responseData);
                }
            }
        });
    }

    @JavascriptInterface
    public void onCancel(String paymentResponse) {
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | onCancel: " + paymentResponse);
        // Cancel skips isSuccess and the timer and passes the raw string straight to
        // onMerchantUrlCancel.
        if (host == null || host.isFinishing() || host.isDestroyed())
            return;
        logAnalytics("trnx_status_cancel_transaction", paymentResponse);
        host.runOnUiThread(() -> {
            if(nonNull(host)) {
                if (!nonNull(fragment))
                    ((PaymentResponseUpiSdkActivity) host).onMerchantUrlCancel(paymentResponse);
                else
                    fragment.onMerchantUrlCancel(paymentResponse);
            }
        });
    }

    /**
     * Marks success and finishes at once, without the timer used by onPayuSuccess.
     */
    @JavascriptInterface
    public void onSuccess(String paymentResponse) {
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + "onSuccess " + paymentResponse);
        isSuccess = true;
        responseData = paymentResponse;
        logAnalytics("trnx_status_onSuccess", paymentResponse);
        finishPayment();
    }

    /**
     * Version with no argument; it stores an empty responseData, so the result delivered is
     * payuResponse if that is already set and otherwise empty.
     */
    @JavascriptInterface
    public void onSuccess() {
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel() {
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | onCancel ");
        onCancel("");
    }

    /**
     * Stores the response but leaves isSuccess unchanged, then finishes at once.
     */
    @JavascriptInterface
    public void onFailure(String response) {
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | onFailure: " + response);
        responseData = response;
        logAnalytics("trnx_status_onFailure", response);
        finishPayment();
    }

    /**
     * Unlike onSuccess, does not call finishPayment itself; the result waits on
     * startResponseTimer.
     */
    @JavascriptInterface
    public void onPayuSuccess(String payuResponseData) {
        isSuccess = true;
        logAnalytics("trnx_status_onPayuSuccess", payuResponseData);
        payuResponse = payuResponseData;
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | onPayUSuccess " + payuResponseData);
        startResponseTimer();
    }

    @JavascriptInterface
    public void onPayuFailure(String payuResponseData) {
        UpiLogger.log("Class Name: " + UpiPaymentResponseHandler.class.getCanonicalName() + " | onPayuFailure: " + payuResponseData);
        // The host check covers only the logging and the field updates; startResponseTimer runs
        // either way.
        if (host != null) {
            logAnalytics("trnx_status_onPayuFailure", payuResponseData);
            isSuccess = false;
            payuResponse = payuResponseData;
        }
        startResponseTimer();
    }

}
