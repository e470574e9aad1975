// Stand-in for Mobile Ads' flag of signal-event logging (an ad service, not rebuilt), off by default.
package com.google.android.gms.internal.ads;

public final class Ra {
    public static final Ra e = new Ra();

    public Object a = false;

    public Object q() {
        return a;
    }
}
