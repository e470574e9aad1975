// Stand-in for Mobile Ads' signal answer (an ad service, not rebuilt): the signals and a code.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.r;

public class oy {
    public final r a;

    public final int b;

    public oy(r signals, int code) {
        this.a = signals;
        this.b = code;
    }
}
