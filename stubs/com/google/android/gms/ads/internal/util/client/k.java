// Stand-in for Mobile Ads' client logger (an ad service, not rebuilt): logs to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class k {
    public static void a(String message) {
        Log.i("Ads", message);
    }

    public static void c(String message) {
        Log.e("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f(String message) {
        Log.e("Ads", message);
    }
}
