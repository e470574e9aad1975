// Stand-in for androidx's view drag helper (AAR only): edge size, settling a view and whether it still settles.
package androidx.customview.widget;

import android.view.View;

public class e {
    public int o;

    public boolean settling;

    public e(int edgeSize) {
        this.o = edgeSize;
    }

    /** Moves the view to the given position (no animation on this stand-in). */
    public boolean s(View view, int left, int top) {
        view.offsetLeftAndRight(left - view.getLeft());
        view.offsetTopAndBottom(top - view.getTop());
        return false;
    }

    /** Continues a settle; true while it goes on. */
    public boolean g() {
        return settling;
    }
}
