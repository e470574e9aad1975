// Stand-in for AppCompat's panel state: the panel's feature id, its menu and whether it is open.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.n;

public class C {
    public final int a;

    public n h;

    public boolean o = true;

    public C(int featureId) {
        this.a = featureId;
    }
}
