// Stand-in for Mobile Ads' ad format enum (an ad service, not rebuilt).
package com.google.android.gms.ads;

public enum b {
    BANNER
}
