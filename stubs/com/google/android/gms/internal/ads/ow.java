// Stand-in for Mobile Ads' open-measurement ad session (an ad service, not rebuilt): finished by c().
package com.google.android.gms.internal.ads;

public final class ow {
    public boolean a;

    public void c() {
        a = true;
    }
}
