// Stand-in for AppCompat's menu item (AAR only): a framework menu item.
package androidx.appcompat.view.menu;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

public class q extends ActionMenuItem {
    public q(Context context, int id, CharSequence title) {
        super(context, 0, id, 0, 0, title);
    }
}
