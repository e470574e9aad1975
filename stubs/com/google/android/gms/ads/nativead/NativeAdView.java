// Stand-in for Mobile Ads' NativeAdView (an ad service, not rebuilt): its delegate in b_2.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Db;

public class NativeAdView extends FrameLayout {
    public Db b_2;

    public NativeAdView(Context context) {
        super(context);
    }
}
