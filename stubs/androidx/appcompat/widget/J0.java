// Stand-in for AppCompat's menu-item hover listener (AAR only): told when the pointer enters or leaves an item.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.q;

public interface J0 {
    void c(n menu, q item);

    void g(n menu, MenuItem item);
}
