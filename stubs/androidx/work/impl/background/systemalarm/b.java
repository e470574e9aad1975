// Stand-in for WorkManager's command handler (AAR only): the pending delay-met commands and their lock.
package androidx.work.impl.background.systemalarm;

import java.util.HashMap;

public class b {
    public final HashMap b = new HashMap();

    public final Object c_2 = new Object();
}
