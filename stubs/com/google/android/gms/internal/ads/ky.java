// Stand-in for Mobile Ads' session-service holder (an ad service, not rebuilt): the service in b_2.
package com.google.android.gms.internal.ads;

public final class ky {
    public final tw b_2;

    public ky(tw service) {
        this.b_2 = service;
    }
}
