// Stand-in for Mobile Ads' native-ad-loaded listener (an ad service, not rebuilt).
package com.google.android.gms.ads.nativead;

public interface b {
    void x(com.google.android.gms.internal.ads.pe nativeAd);
}
