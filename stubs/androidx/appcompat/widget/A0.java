// Stand-in for AppCompat's forwarding touch listener (AAR only): the source view and the long-press forwarding.
package androidx.appcompat.widget;

import android.view.View;

public abstract class A0 {
    public final View d;

    public boolean g;

    public A0(View source) {
        this.d = source;
    }

    /** Clears the pending long-press callbacks (none are kept by this stand-in). */
    public void a() {
    }

    /** Starts forwarding to the popup; true when it is shown. */
    public abstract boolean c();
}
