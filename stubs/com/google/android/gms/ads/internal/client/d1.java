// Stand-in for Mobile Ads' paid-event listener wrapper (an ad service, not rebuilt): the listener in a.
package com.google.android.gms.ads.internal.client;

public final class d1 {
    public final Object a;

    public d1(Object listener) {
        this.a = listener;
    }
}
