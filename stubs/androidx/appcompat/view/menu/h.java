// Stand-in for AppCompat's cascading menu popup (AAR only): its handler and the stack of open menus.
package androidx.appcompat.view.menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final Handler f;

    public final List<g> h = new ArrayList<>();

    public h(Handler handler) {
        this.f = handler;
    }
}
