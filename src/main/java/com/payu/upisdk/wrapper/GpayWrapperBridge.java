/*
 * Loads com.payu.gpay.GPayWrapper by reflection and drives it: b checks whether payment is
 * available and startPayment starts a payment, both calling the wrapper's methods by name. The
 * wrapper is built with a GpayCallbackHandler, so its callbacks come back through that handler,
 * which reads a_2, activityRef, helper, upiConfig and analytics from this bridge. Only
 * startPayment sets activityRef, so logTransactionStatus returns without logging until
 * startPayment has run. Reflection failures are logged and rethrown wrapped in a new Exception.
 */
package com.payu.upisdk.wrapper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.gpay.GPay;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.SDK;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.Util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayWrapperBridge extends com.google.android.gms.ads.a {

    /**
     * Created by loadGpayWrapper; startPayment reuses it, while b loads a new one on every call.
     */
    public Object gpayWrapperInstance;
    /**
     * A weak reference, so the bridge does not keep the activity alive; logTransactionStatus
     * treats a cleared reference like a finishing activity.
     */
    public WeakReference activityRef;
    public Util helper;
    public UpiConfig upiConfig;
    public PayUAnalytics analytics;
    /**
     * Built around this bridge, so the handler sees the fields as they are when each callback
     * arrives.
     */
    public final GpayCallbackHandler callbackHandler = new GpayCallbackHandler(this);

    /**
     * Reads the key and txnId values from the post data through helper; any failure, such as
     * helper or upiConfig still being null, is logged instead of thrown.
     */
    public static void logTransactionStatus(GpayWrapperBridge gpayWrapper, String analyticsConstant) {
        try {
            if (gpayWrapper.activityRef == null || gpayWrapper.activityRef.get() == null || ((Activity) gpayWrapper.activityRef.get()).isFinishing() || ((Activity) gpayWrapper.activityRef.get()).isDestroyed())
                return;

            gpayWrapper.analytics.log(Util.getLogMessage(((Activity) gpayWrapper.activityRef.get()).getApplicationContext(), "trxn_status_upi_sdk", analyticsConstant, gpayWrapper.helper.getValueFromPostData(gpayWrapper.upiConfig.getPayuPostData(), "key"), gpayWrapper.helper.getValueFromPostData(gpayWrapper.upiConfig.getPayuPostData(), "txnId")));
        } catch (Exception e) {
            UpiLogger.log("Class " + "analyticsLogging: " + "trxn_status_upi_sdk" + " " + analyticsConstant + " " + e.getMessage());
        }
    }

    @Override
    public final void a(Activity context, String paymentData) {
    }

    /**
     * Refreshes a_2 from the SDK callback, loads a new wrapper and calls its
     * checkForPaymentAvailability. Errors leave through sneakyThrow because this override declares
     * no checked exception.
     */
    @Override
    public final void b(Activity context, String paymentOptionHash, String key, String postData) {
        if (SDK.SINGLETON.payUUpiCallback != null) {
            a_2 = SDK.SINGLETON.payUUpiCallback;
        }
        try {
            loadGpayWrapper();
            UpiLogger.log("Class Name: " + GpayWrapperBridge.class.getCanonicalName() + " PaymentOptionHash " + paymentOptionHash
                    + "\n Merchant key " + key + "\nUser credentials " + postData);
            gpayWrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class)
                    .invoke(gpayWrapperInstance, context, paymentOptionHash, key, postData);
        } catch (Exception e) {
            UpiLogger.log("Class Name: " + GpayWrapperBridge.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            throw sneakyThrow(new Exception(e));
        }
    }

    public final void loadGpayWrapper() throws Exception {

        try {
            // Finds the constructor that takes an InvocationHandler and makes it accessible, so a
            // non-public constructor can also be used.
            @SuppressLint("PrivateApi")
            Constructor constructor = GpayWrapperBridge.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper").getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);

            gpayWrapperInstance = constructor.newInstance(callbackHandler);
        } catch (Exception e) {
            UpiLogger.log("Class name " + GpayWrapperBridge.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    public final void startPayment(Activity activity, UpiConfig upiConfig) throws Exception {
        try {
            if (SDK.SINGLETON.payUUpiCallback != null) {
                a_2 = SDK.SINGLETON.payUUpiCallback;
            }
            // Only the first startPayment loads the wrapper; later calls reuse the instance.
            if (gpayWrapperInstance == null)
                loadGpayWrapper();

            // Set before makePayment runs because callbacks logged through logTransactionStatus
            // read these fields.
            activityRef = new WeakReference(activity);
            helper = new Util();

            this.upiConfig = upiConfig;
            this.analytics = android.support.v4.media.session.a.c(activity.getApplicationContext());

            UpiLogger.log("Class Name: " + GpayWrapperBridge.class.getCanonicalName() + " Postdata " + upiConfig.getPayuPostData());
            String cbversion = Upi.cbVersion;
            // A null or blank Upi.cbVersion leaves GPay's cb_version_name unchanged; a failed
            // field write is ignored.
            if (cbversion != null) {
                try {
                    if (!cbversion.trim().equals("")) {
                        Field field = GPay.class.getDeclaredField("cb_version_name");
                        field.setAccessible(true);
                        field.set(null, cbversion);
                        field.setAccessible(false);
                    }
                } catch (Exception ignored) {
                }
            }
            try {
                // Writes a fixed version string into GPay's static upi_sdk_version; failures are
                // ignored, so the payment still starts.
                Field field = GPay.class.getDeclaredField("upi_sdk_version");
                field.setAccessible(true);
                field.set(null, "1.8.21");
                field.setAccessible(false);
            } catch (Exception ignored) {
            }

            // The types must match makePayment(Activity, String, View) exactly, or getMethod
            // throws NoSuchMethodException.
            Class<?> params[] = new Class[3];
            params[0] = Activity.class;
            params[1] = String.class;
            params[2] = View.class;
            Method method = gpayWrapperInstance.getClass().getMethod("makePayment", params);
            method.invoke(gpayWrapperInstance, activity, upiConfig.getPayuPostData(), upiConfig.getProgressDialogCustomView());

            // Skips the log when the activity is finishing or destroyed once makePayment returns.
            if (!activity.isFinishing() && !activity.isDestroyed())
                analytics.log(Util.getLogMessage(activity.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", helper.getValueFromPostData(upiConfig.getPayuPostData(), "key"), helper.getValueFromPostData(upiConfig.getPayuPostData(), "txnId")));

        } catch (Exception e) {
            UpiLogger.log("Class name " + GpayWrapperBridge.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }

    }

    // Rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
