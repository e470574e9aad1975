package com.payu.upisdk.util;

import android.util.Log;

/** The UPI SDK's log. */
public final class a {
    public static void a(String message) {
        Log.d("PAYU", message);
    }
}
