// Stand-in for kotlinx.coroutines' mutable state flow implementation (a machine-named internal class
// beside the real library): holds one value, null kept as the NULL symbol.
package kotlinx.coroutines.flow;

import java.util.Objects;

import kotlinx.coroutines.flow.internal.j;

public final class v {
    private Object state;

    v(Object initial) {
        this.state = initial == null ? j.a_2 : initial;
    }

    public synchronized Object getValue() {
        return state == j.a_2 ? null : state;
    }

    /** Replaces the held value with update only while it still equals expect; both are in the stored form. */
    public synchronized boolean E(Object expect, Object update) {
        if (!Objects.equals(state, expect)) {
            return false;
        }
        state = update;
        return true;
    }
}
