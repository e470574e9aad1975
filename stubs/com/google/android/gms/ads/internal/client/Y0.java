// Stand-in for Mobile Ads' ad loader (an ad service, not rebuilt): its remote ad listener.
package com.google.android.gms.ads.internal.client;

public class Y0 {
    public x a;
}
