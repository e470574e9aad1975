package com.payu.upisdk.upiintent;

import android.app.Activity;

import com.payu.upisdk.util.UpiLogger;

/** The UPI intent payment's screen: whether it is still alive, and its analytics events. */
public class UpiIntentScreen {
    private final Activity activity;

    public UpiIntentScreen(Activity activity) {
        this.activity = activity;
    }

    public boolean isAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void logEvent(String key, String value) {
        UpiLogger.log(key + ": " + value);
    }
}
