// Stand-in for Mobile Ads' JSON event writer registry (an ad service, not rebuilt).
package com.google.android.gms.ads.internal.util.client;

public final class h {
    public static final Object b = new Object();
}
