// Stand-in for Mobile Ads' process-wide state (an ad service, not rebuilt): the lock, the remote client
// once initialized, and the start of initialization.
package com.google.android.gms.ads.internal.client;

public class P0 {
    private static final P0 INSTANCE = new P0();

    public final Object h = new Object();

    public h0 i;

    public boolean initializing;

    public static P0 e() {
        return INSTANCE;
    }

    /** Starts initialization; the remote client is handed in by the ad service when it connects. */
    public void c() {
        initializing = true;
    }
}
