// Stand-in for the native-templates style (Mobile Ads' templates): per text slot a typeface, size, colour
// and background (a-d, e-h, i-l, m-p) and the main background q.
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class a {
    public Typeface a, e, i, m;
    public float b, f, j, n;
    public int c, g, k, o;
    public ColorDrawable d, h, l, p, q;
}
