// Stand-in for Mobile Ads' logger (an ad service, not rebuilt): logs to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class hB {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
