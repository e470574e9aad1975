// Stand-in for Mobile Ads' flag definitions (an ad service, not rebuilt): the flags the project reads, with defaults.
package com.google.android.gms.internal.ads;

public final class ua {
    public static final ua Re = new ua(Boolean.FALSE);

    public static final ua nb = new ua(Boolean.TRUE);

    public static final ua ob = new ua(2);

    public final Object defaultValue;

    private ua(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
