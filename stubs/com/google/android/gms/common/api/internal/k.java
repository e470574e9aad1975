// Stand-in for Material's bottom-sheet settle runnable (AAR only, merged here): the sheet, the target
// state and whether it is posted; c(state) posts it again.
package com.google.android.gms.common.api.internal;

public class k {
    public final Object a;

    public boolean b;

    public int c;

    public int reposts;

    public k(Object sheet, int state) {
        this.a = sheet;
        this.c = state;
    }

    public void c(int state) {
        c = state;
        b = true;
        reposts++;
    }
}
