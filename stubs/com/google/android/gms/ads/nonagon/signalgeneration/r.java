// Stand-in for Mobile Ads' generated signals (an ad service, not rebuilt): only its type is used.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class r {
}
