// Stand-in for WorkManager's system-alarm dispatcher (AAR only): the intent queue, the command being
// processed, the command handler, the task executor holder and the service.
package androidx.work.impl.background.systemalarm;

import android.content.Intent;

import java.util.ArrayList;

public class f {
    public static final String k_2 = "SystemAlarmDispatcher";

    public final ArrayList h = new ArrayList();

    public Intent i;

    public final b f = new b();

    public final Object b_2;

    public SystemAlarmService j;

    public int processed;

    public f(Object taskExecutor) {
        this.b_2 = taskExecutor;
    }

    /** Asserts the main thread (no check on this stand-in). */
    public void b() {
    }

    /** Processes the next queued command: takes the head of h as the current one. */
    public void f() {
        synchronized (h) {
            if (!h.isEmpty()) {
                i = (Intent) h.get(0);
                processed++;
            }
        }
    }
}
