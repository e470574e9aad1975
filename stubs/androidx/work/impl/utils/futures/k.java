// Stand-in for WorkManager's settable future (AAR only): set once with a value or a failure.
package androidx.work.impl.utils.futures;

public class k {
    public Object value;

    public Throwable failure;

    public boolean done;

    public synchronized boolean i(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        return true;
    }

    public synchronized boolean j(Throwable error) {
        if (done) {
            return false;
        }
        failure = error;
        done = true;
        return true;
    }
}
