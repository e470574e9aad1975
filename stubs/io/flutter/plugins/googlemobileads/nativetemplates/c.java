// Stand-in for google_mobile_ads' template text style (a Flutter plugin): text colour a, background b,
// font c and size.
package io.flutter.plugins.googlemobileads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public final class c {
    public ColorDrawable a;
    public ColorDrawable b;
    public a c;
    public Float d;

    public Float a() {
        return d;
    }
}
