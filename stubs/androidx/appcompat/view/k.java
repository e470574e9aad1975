// Stand-in for the Flutter engine's Dart executor (a host): the messenger that channels are built on.
// No Dart runs here: a call sent on a channel is delivered to the handler registered for its name.
package androidx.appcompat.view;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

import java.util.HashMap;
import java.util.Map;

public class k {
    private final Map<String, n> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, n handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers the call to the channel's handler; with none registered the call is dropped. */
    public void send(String channel, m call, o reply) {
        n handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply);
        }
    }
}
