// Stand-in for AppCompat's Toolbar (an AAR): G_2 is its menu host, whose providers (b) get menu clicks.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.X;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends FrameLayout {
    public static final class MenuHost {
        public final CopyOnWriteArrayList<X> b = new CopyOnWriteArrayList<>();
    }

    public final MenuHost G_2 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }
}
