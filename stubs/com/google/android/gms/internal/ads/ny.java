// Stand-in for a Mobile Ads on-device store (an ad service, not rebuilt): g() clears its preference file.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ny {
    private final Context a;

    private ny(Context context) {
        this.a = context;
    }

    public static ny f(Context context) {
        return new ny(context);
    }

    public void g() {
        a.getSharedPreferences("ads_store_signals", 0).edit().clear().commit();
    }
}
