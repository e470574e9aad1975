// Stand-in for a Flutter engine system-channel handler (merged into this class, a host): holds the
// object it serves in b_2; role 20 answers the sensitive-content channel's calls
// from the SDK level and the Flutter view's content sensitivity; as a menu presenter
// callback, it passes menu mode changes on.
package androidx.appcompat.app;

import android.os.Build;
import android.view.View;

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

    /** Role 20: the Flutter view whose content sensitivity the channel sets (the engine hands it in). */
    public View view;

    /**
     * Role 20: whether the device can mark content sensitive (SDK 35 on), and the Flutter view's content
     * sensitivity, set and read; without either it is refused.
     */
    @Override
    public void onMethodCall(m call, o result) {
        boolean set = "SensitiveContent.setContentSensitivity".equals(call.a);
        if ("SensitiveContent.isSupported".equals(call.a)) {
            result.a(Build.VERSION.SDK_INT >= 35);
        } else if (!set && !"SensitiveContent.getContentSensitivity".equals(call.a)) {
            ((io.flutter.embedding.engine.systemchannels.p) result).b();
        } else if (Build.VERSION.SDK_INT < 35 || view == null) {
            result.c("error", "No view here takes a content sensitivity", null);
        } else if (set) {
            view.setContentSensitivity((Integer) call.b);
            result.a(null);
        } else {
            result.a(view.getContentSensitivity());
        }
    }

    /** As a menu presenter's callback: a menu mode change goes on to the menu callback held in b_2. */
    public void m(androidx.appcompat.view.menu.n menu) {
        if (b_2 instanceof androidx.appcompat.view.menu.l) {
            ((androidx.appcompat.view.menu.l) b_2).m(menu);
        }
    }
}
