// Stand-in for WorkManager's default thread factory (AAR only): numbered worker threads.
package androidx.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "WM.task-" + count.incrementAndGet());
    }
}
