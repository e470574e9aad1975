// Stand-in for Mobile Ads' flag definitions (an ad service, not rebuilt): the flags the project reads, with defaults.
package com.google.android.gms.internal.ads;

public final class ua {
    public static final pa Re = new pa(Boolean.FALSE);

    public static final pa nb = new pa(Boolean.TRUE);

    public static final pa ob = new pa(2);

    public static final pa n7 = new pa(Boolean.FALSE);

    public static final pa G8 = new pa(Boolean.TRUE);

    public static final pa M8 = new pa(Boolean.FALSE);

    public static final pa ed = new pa(Boolean.FALSE);
}
