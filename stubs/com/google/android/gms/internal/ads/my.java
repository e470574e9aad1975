// Stand-in for a Mobile Ads on-device store (an ad service, not rebuilt): two preference files, c(false)
// clears the first and c(true) the second.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class my {
    private final Context a;

    private my(Context context) {
        this.a = context;
    }

    public static my f(Context context) {
        return new my(context);
    }

    public void c(boolean second) {
        a.getSharedPreferences(second ? "ads_store_b" : "ads_store_a", 0).edit().clear().commit();
    }
}
