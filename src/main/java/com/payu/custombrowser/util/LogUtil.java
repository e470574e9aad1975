package com.payu.custombrowser.util;

import android.util.Log;

/**
 * The custom browser's debug log.
 */
public final class LogUtil {
    public static void log(String message) {
        Log.d("PAYU", message);
    }
}
