// Stand-in for google_mobile_ads' template font style (a Flutter plugin): a typeface.
package io.flutter.plugins.googlemobileads.nativetemplates;

import android.graphics.Typeface;

public enum a {
    NORMAL(Typeface.DEFAULT), BOLD(Typeface.DEFAULT_BOLD), MONOSPACE(Typeface.MONOSPACE);

    private final Typeface typeface;

    a(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
