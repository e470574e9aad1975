// Stand-in for WorkManager's Worker (AAR only): the work and the future its result completes.
package androidx.work;

public abstract class Worker {
    public final androidx.work.impl.utils.futures.k f_2 = new androidx.work.impl.utils.futures.k();

    public abstract Object doWork();
}
