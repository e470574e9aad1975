// Stand-in for Mobile Ads' service registry (an ad service, not rebuilt): the ad utilities and the error reporter.
package com.google.android.gms.ads.internal;

import android.util.Log;

import com.google.android.gms.ads.internal.util.L;

public class n {
    public static final n C = new n();

    public final Object a_2 = new Object();

    public final L c = new L();

    public final Reporter h = new Reporter();

    /** Reports errors to the Android log; e for the ones the flags mark as severe. */
    public static final class Reporter {
        public void d(String where, Throwable error) {
            Log.w("Ads", where, error);
        }

        public void e(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
