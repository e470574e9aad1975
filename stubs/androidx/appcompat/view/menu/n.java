// Stand-in for AppCompat's menu builder: a framework menu that knows the root menu of a submenu.
package androidx.appcompat.view.menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class n extends MenuBuilder {
    private final n parent;

    public n(Context context, n parent) {
        super(context);
        this.parent = parent;
    }

    /** The root menu: this menu itself, or the root of the menu that holds this submenu. */
    public n k() {
        return parent == null ? this : parent.k();
    }
}
