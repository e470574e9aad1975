// Stand-in for a Mobile Ads callback interface (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public interface d5 {
    void c(e5 value);
}
