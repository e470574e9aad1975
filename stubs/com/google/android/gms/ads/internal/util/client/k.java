// Stand-in for Mobile Ads' client logger (an ad service, not rebuilt): logs to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class k {
    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
