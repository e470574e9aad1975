// Stand-in for kotlinx.coroutines' mutex implementation (its machine-named internal class): lock and unlock.
package kotlinx.coroutines.sync;

import java.util.concurrent.Semaphore;

public class c {
    public final Semaphore permits = new Semaphore(1);

    public void lock() {
        permits.acquireUninterruptibly();
    }

    /** Unlocks; the owner is not checked here. */
    public void e(Object owner) {
        permits.release();
    }
}
