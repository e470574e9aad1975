// Stand-in for google_mobile_ads' template style (a Flutter plugin): the template type a, the main
// background b and the four text styles c-f.
package io.flutter.plugins.googlemobileads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

import com.navrimilenavryala.member.R;

public final class b {
    public enum Type {
        SMALL(R.layout.gnt_small_template_view);

        private final int layout;

        Type(int layout) {
            this.layout = layout;
        }

        public int resourceId() {
            return layout;
        }
    }

    public Type a = Type.SMALL;
    public ColorDrawable b;
    public c c, d, e, f;
}
