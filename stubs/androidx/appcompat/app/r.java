// Stand-in for a machine-named method-call handler (merged, a Flutter host role): role 18 answers the
// scribe channel; this host has no stylus handwriting, so availability is false.
package androidx.appcompat.app;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

public class r implements n {
    public final Object b;

    public final int a;

    public r(Object owner, int role) {
        this.b = owner;
        this.a = role;
    }

    @Override
    public void onMethodCall(m call, o result) {
        result.a(call.a.startsWith("Scribe.is") ? Boolean.FALSE : null);
    }
}
