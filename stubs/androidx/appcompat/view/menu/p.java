// Stand-in for a machine-named merged callback (AAR only; the roles are the app's): role 9 is the
// payment-status socket's reconnect-attempt outcome, role 14 answers the Flutter deferred-components
// channel (a host: this app ships no deferred components, so each call is refused).
package androidx.appcompat.view.menu;

import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.client.SocketManager;

import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

public class p implements n, SocketManager.OpenCallback {
    private final Object a;

    private final int b;

    public p(Object owner, int role) {
        this.a = owner;
        this.b = role;
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.m call, o result) {
        result.c("DeferredComponentManager", "No deferred components on this host: " + call.a, null);
    }

    @Override
    public void call(Exception error) {
        SocketManager manager = (SocketManager) ((DelayedActionTask) ((TaskRunnable) a).target).target;
        if (error != null) {
            SocketManager.logger.fine("reconnect attempt error");
            manager.reconnecting = false;
            manager.reconnect();
            manager.emit("reconnect_error", error);
        } else {
            SocketManager.logger.fine("reconnect success");
            manager.onReconnect();
        }
    }
}
