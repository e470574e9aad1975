// Stand-in for kotlinx's machine-named job: its state, incomplete (Q) until D completes it with a
// value or a failure (p); a_2 updates the state.
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c0 {
    private static final Q ACTIVE = new Q() {
    };
    public static final AtomicReferenceFieldUpdater<c0, Object> a_2 =
            AtomicReferenceFieldUpdater.newUpdater(c0.class, Object.class, "state");

    volatile Object state = ACTIVE;

    /** Completes with [newState] unless it is complete already. */
    public boolean D(Object newState) {
        Object current = a_2.get(this);
        return current instanceof Q && a_2.compareAndSet(this, current, newState);
    }
}
