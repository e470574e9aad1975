// Stand-in for Mobile Ads' ad utilities (an ad service, not rebuilt): starting an activity; E names
// the app's ad session.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

public class L {
    /** Starts the activity from the executor. */
    public static void v(Context context, Intent intent, Executor executor, Object reporter) {
        executor.execute(() -> context.startActivity(intent));
    }

    public static void s(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public String E(Context context, String sdkVersion) {
        return context.getPackageName() + "/" + sdkVersion;
    }
}
