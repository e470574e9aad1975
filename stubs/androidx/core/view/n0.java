// Stand-in for androidx's WindowInsetsCompat (an AAR): the platform insets it wraps.
package androidx.core.view;

import android.view.WindowInsets;

public class n0 {
    public final WindowInsets a;

    public n0(WindowInsets insets) {
        this.a = insets;
    }
}
