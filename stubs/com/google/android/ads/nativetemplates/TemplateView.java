// Stand-in for the native-templates view (Mobile Ads' templates): shows the main background of its styles
// and holds the native ad it shows.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.pe;

public class TemplateView extends FrameLayout {
    public a a;
    public pe b;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a styles) {
        this.a = styles;
        if (styles.q != null) {
            setBackground(styles.q);
        }
    }

    public void setNativeAd(pe nativeAd) {
        this.b = nativeAd;
    }
}
