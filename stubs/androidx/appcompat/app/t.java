// Stand-in for a Flutter engine system-channel handler (merged into this class, a host): holds the
// object it serves in b_2; role 20 answers the sensitive-content channel's calls; as a menu presenter
// callback, it passes menu mode changes on.
package androidx.appcompat.app;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

public class t implements n {
    public Object b_2;

    public final int a;

    public t(Object b_2, int a) {
        this.b_2 = b_2;
        this.a = a;
    }

    /** The engine stand-in sets no content sensitivity, so each call is answered with null. */
    @Override
    public void onMethodCall(m call, o result) {
        result.a(null);
    }

    /** As a menu presenter's callback: a menu mode change goes on to the menu callback held in b_2. */
    public void m(androidx.appcompat.view.menu.n menu) {
        if (b_2 instanceof androidx.appcompat.view.menu.l) {
            ((androidx.appcompat.view.menu.l) b_2).m(menu);
        }
    }
}
