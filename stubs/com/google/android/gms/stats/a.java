// Stand-in for Play services' wake lock (not rebuilt): its lock, the held count and release.
package com.google.android.gms.stats;

public class a {
    public final Object a_2 = new Object();

    public int c_2;

    public int held;

    public final String j;

    public a(String name) {
        this.j = name;
    }

    public boolean b() {
        return held > 0;
    }

    /** Releases one hold. */
    public void d() {
        if (held > 0) {
            held--;
        }
    }

    /** Releases every hold left. */
    public void e() {
        held = 0;
    }
}
