package com.payu.gpay.utils;

import android.util.Log;

/** The GPay module's log. */
public final class LoggerUtils {
    public static void log(String message) {
        Log.d("PayUGPay", message);
    }
}
