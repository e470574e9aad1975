// Stand-in for androidx's drawer drag callback (AAR only): its layout, drag helper and edge gravity.
package androidx.drawerlayout.widget;

import androidx.customview.widget.e;

public class f {
    public final int j;

    public final e k;

    public final DrawerLayout m;

    public f(DrawerLayout layout, e dragHelper, int gravity) {
        this.m = layout;
        this.k = dragHelper;
        this.j = gravity;
    }
}
