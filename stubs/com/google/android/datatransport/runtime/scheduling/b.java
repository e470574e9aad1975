// Stand-in for the transport runtime's default scheduler (Play services telemetry, not rebuilt): the
// executor, backends, work scheduler, event store and guard it schedules with.
package com.google.android.datatransport.runtime.scheduling;

import java.util.concurrent.Executor;

public final class b {
    public final Executor a;
    public final com.google.android.datatransport.runtime.backends.f b;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.d c;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d d;
    public final com.google.android.datatransport.runtime.synchronization.c e;

    public b(Executor executor, com.google.android.datatransport.runtime.backends.f backends,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.d workScheduler,
            com.google.android.datatransport.runtime.scheduling.persistence.d eventStore,
            com.google.android.datatransport.runtime.synchronization.c guard) {
        this.a = executor;
        this.b = backends;
        this.c = workScheduler;
        this.d = eventStore;
        this.e = guard;
    }
}
