package com.payu.gpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.apps.nbu.paisa.user.GPayApp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The GPay wrapper that the UPI SDK reaches by reflection: checks that the GPay app is on the device
 * and hands it payments; a paid payment goes on to the GPay result page. It reports through calls on
 * a proxy built on the handler it is given.
 */
public final class GPayWrapper {
    /** The calls that the wrapper reports through. */
    public interface Callbacks {
        void onPaymentInitialisationSuccess();

        void onPaymentInitialisationFailure(int errorCode, String message);

        void onPaymentSuccess(String payuResponse, String merchantResponse);

        void onPaymentFailure(String payuResponse, String merchantResponse);

        void onPaymentTerminate();
    }

    /** The callbacks of the payment on the result page. */
    public static Callbacks paying;

    private final Callbacks callbacks;

    private GPayWrapper(InvocationHandler handler) {
        callbacks = (Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(), new Class<?>[]{Callbacks.class}, handler);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String key, String postData) {
        try {
            context.getPackageManager().getPackageInfo(GPayApp.PACKAGE, 0);
            callbacks.onPaymentInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callbacks.onPaymentInitialisationFailure(1, "GPay app is not installed");
        }
    }

    public void makePayment(Activity activity, String postData, View progressDialogCustomView) {
        String response = GPayApp.pay(activity, postData);
        if (response != null) {
            paying = callbacks;
            activity.startActivity(new Intent(activity, GPayResponseActivity.class).putExtra("postData", postData));
        } else {
            callbacks.onPaymentFailure("GPay payment not completed", postData);
        }
    }
}
