// Stand-in for a merged, machine-named lambda class of androidx.datastore; kind 8 supplies the list it
// holds (a TLS handshake's peer certificates).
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
        return a;
    }
}
