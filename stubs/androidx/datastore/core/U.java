// Stand-in for a merged, machine-named DataStore lambda with no arguments: it gives back its value a,
// or runs it when a is an action (an MPIN result's callbacks).
package androidx.datastore.core;

import kotlin.jvm.functions.Function0;

public final class U implements Function0<Object> {
    private final Object a;

    public final int b;

    public U(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke() {
        return a instanceof Function0 ? ((Function0<?>) a).invoke() : a;
    }
}
