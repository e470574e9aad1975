// Stand-in for Mobile Ads' reward item (an ad service, not rebuilt): only its type is used.
package com.google.android.gms.ads.rewarded;

public class b {
}
