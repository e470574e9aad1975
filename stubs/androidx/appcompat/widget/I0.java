// Stand-in for AppCompat's list popup window (AAR only): the drop-down list, its popup and the show call.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public class I0 {
    public y0 c;

    public int m = Integer.MAX_VALUE;

    public final PopupWindow y;

    public I0(PopupWindow popup) {
        this.y = popup;
    }

    /** Shows the popup again with its current list (a refresh of its layout). */
    public void f() {
        if (c != null) {
            c.requestLayout();
        }
    }
}
