package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.upisdk.SDK;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.Util;
import com.phonepe.app.PhonePeApp;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

/**
 * Drives payments through the PhonePe app; a paid payment goes on to the PhonePe page. Its answers
 * come back as calls on a proxy that callbackHandler dispatches.
 */
public final class PhonePeWrapperBridge extends com.google.android.gms.ads.a {

    /** The calls that PhonePe reports through. */
    public interface Callbacks {
        void onPaymentOptionInitialisationSuccess();

        void onPaymentOptionInitialisationFailure(int errorCode, String message);

        void onPaymentOptionSuccess(String payuResponse, String merchantResponse);

        void onPaymentOptionFailure(String payuResponse, String merchantResponse);

        void onPaymentTerminate();
    }

    /** The callbacks of the payment on the PhonePe page. */
    public static Callbacks paying;

    public WeakReference<Activity> activityRef;
    public String postData;
    public PayUAnalytics analytics;
    public final PhonePeCallbackHandler callbackHandler = new PhonePeCallbackHandler(this);
    private final Callbacks callbacks = (Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[]{Callbacks.class}, callbackHandler);

    /** Logs only while the paying activity is alive; exceptions are caught so logging cannot break a callback. */
    public static void logTransactionStatus(PhonePeWrapperBridge phonePeWrapper, String analyticsConstant) {
        try {
            Activity activity = phonePeWrapper.activityRef == null ? null : phonePeWrapper.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return;
            Util helper = new Util();
            phonePeWrapper.analytics.log(Util.getLogMessage(activity.getApplicationContext(), "trxn_status_upi_sdk", analyticsConstant, helper.getValueFromPostData(phonePeWrapper.postData, "key"), helper.getValueFromPostData(phonePeWrapper.postData, "txnId")));
        } catch (Exception e) {
            UpiLogger.log("Class analyticsLogging: trxn_status_upi_sdk " + analyticsConstant + " " + e.getMessage());
        }
    }

    /** Pays through the PhonePe app. */
    @Override
    public void a(Activity context, String paymentData) {
        a_2 = SDK.SINGLETON.payUUpiCallback;
        activityRef = new WeakReference<>(context);
        postData = paymentData;
        analytics = android.support.v4.media.session.a.c(context.getApplicationContext());
        String response = PhonePeApp.pay(context, paymentData);
        if (response != null) {
            paying = callbacks;
            context.startActivity(new Intent(context, PayUPhonePeActivity.class).putExtra("postData", paymentData));
        } else {
            callbacks.onPaymentOptionFailure("PhonePe payment not completed", paymentData);
        }
    }

    /** Checks that the PhonePe app is on the device. */
    @Override
    public void b(Activity context, String paymentOptionHash, String key, String postData) {
        a_2 = SDK.SINGLETON.payUUpiCallback;
        try {
            context.getPackageManager().getPackageInfo(PhonePeApp.PACKAGE, 0);
            callbacks.onPaymentOptionInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callbacks.onPaymentOptionInitialisationFailure(1, "PhonePe app is not installed");
        }
    }
}
