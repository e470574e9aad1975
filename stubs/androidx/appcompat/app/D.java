// Stand-in for AppCompat's delegate: the panels of a window and their closing.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.n;

public class D {
    public C[] L;

    public boolean F;

    public boolean Q;

    public Window l;

    public boolean Y;

    public int Z;

    /** Invalidates the panel menu of the feature: its panel is rebuilt when shown next. */
    public void u(int featureId) {
        if (L != null) {
            for (C panel : L) {
                if (panel != null && panel.a == featureId) {
                    panel.h = null;
                }
            }
        }
    }

    /** Tells the window callback that the panel's menu closed. */
    public void p(int featureId, C panel, n menu) {
        Menu closed = menu != null ? menu : panel.h;
        if (l != null && l.getCallback() != null) {
            l.getCallback().onPanelClosed(featureId, closed);
        }
    }

    /** Closes the panel, telling the window callback when doCallback is set. */
    public void r(C panel, boolean doCallback) {
        if (doCallback && panel.o) {
            p(panel.a, panel, null);
        }
        panel.o = false;
    }
}
