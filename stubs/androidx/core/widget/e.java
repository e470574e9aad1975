// Stand-in for androidx.core's list auto-scroll helper (AAR only): its target list and the scroll state flags.
package androidx.core.widget;

import androidx.appcompat.widget.y0;

public class e {
    public final a a = new a();

    public final y0 c;

    public final y0 q;

    public boolean m;

    public boolean n;

    public boolean o;

    public e(y0 target) {
        this.c = target;
        this.q = target;
    }

    /** True while the list can still scroll in the ramp's direction. */
    public boolean e() {
        int direction = (int) Math.signum(a.d);
        return direction != 0 && q.canScrollList(direction);
    }
}
