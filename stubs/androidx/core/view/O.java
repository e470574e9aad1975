// Stand-in for androidx.core's ViewCompat (AAR only): its per-view table.
package androidx.core.view;

import java.util.WeakHashMap;

public final class O {
    public static WeakHashMap a = new WeakHashMap();
}
