// Stand-in for a merged, machine-named DataStore lambda with one argument; here its role as the
// store actor's completion hook: the cause it is given goes on to the hook a.
package androidx.datastore.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class L implements Function1<Object, Object> {
    private final Object a;
    private final int b;

    public L(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object cause) {
        if (a instanceof Function1) {
            ((Function1<Object, ?>) a).invoke(cause);
        }
        return Unit.INSTANCE;
    }
}
