// Stand-in for Mobile Ads' service registry (an ad service, not rebuilt): the ad utilities and the error reporter.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.L;

public class n {
    public static final n C = new n();

    public final Object a_2 = new Object();

    public final L c = new L();

    public final com.google.android.gms.ads.internal.util.client.k h = new com.google.android.gms.ads.internal.util.client.k();
}
