// Stand-in for Mobile Ads' query-info generator lookup (an ad service, not rebuilt): the generator of
// the ad process, once it has connected.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Ie {
    public static bg generator;

    public static bg h(Context context) {
        return generator;
    }
}
