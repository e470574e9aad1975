// Stand-in for Mobile Ads' signal callback (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public class im extends pL {
}
