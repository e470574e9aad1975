// Stand-in for WorkManager's serial executor (AAR only): its queue and lock.
package androidx.work.impl.utils;

import java.util.ArrayDeque;

public class i {
    public final ArrayDeque a = new ArrayDeque();

    public final Object c = new Object();
}
