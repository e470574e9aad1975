// Stand-in for Mobile Ads' signal answer (an ad service, not rebuilt): the signals and a code; merged
// with an on-device offline store, which n() clears.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.nonagon.signalgeneration.r;

public class oy {
    public final r a;

    public final int b;

    public oy(r signals, int code) {
        this.a = signals;
        this.b = code;
    }

    private Context store;

    public static oy c(Context context) {
        oy offline = new oy(null, 0);
        offline.store = context;
        return offline;
    }

    public void n() {
        store.getSharedPreferences("ads_store_offline", 0).edit().clear().commit();
    }
}
