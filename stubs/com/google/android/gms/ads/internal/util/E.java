// Stand-in for Mobile Ads' logging level holder (an ad service, not rebuilt).
package com.google.android.gms.ads.internal.util;

public final class E {
    public static final int b = 0;
}
