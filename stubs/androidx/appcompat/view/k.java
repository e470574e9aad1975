// Stand-in for the Flutter engine's Dart executor (a host): the messenger that channels are built on.
// No Dart runs here: a call that Dart sends on a channel goes to the handler registered for its name,
// with the reply in the engine's reply type; a call to Dart goes to the Dart side's handler, if any.
package androidx.appcompat.view;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

import java.util.HashMap;
import java.util.Map;

public class k {
    private final Map<String, n> handlers = new HashMap<>();

    private final Map<String, n> dartHandlers = new HashMap<>();

    public void setMethodCallHandler(String channel, n handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The handler registered for the channel, as the engine holds it. */
    public n handler(String channel) {
        return handlers.get(channel);
    }

    /** Dart's call: delivered to the channel's handler; with none registered the call is dropped. */
    public void send(String channel, m call, o reply) {
        n handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, new io.flutter.embedding.engine.systemchannels.p(reply));
        }
    }

    /** The Dart side's handler of the calls made to Dart on the channel. */
    public void setDartHandler(String channel, n handler) {
        dartHandlers.put(channel, handler);
    }

    /** A call to Dart: delivered to the Dart side's handler; with none the call is dropped. */
    public void invokeOnDart(String channel, m call) {
        n handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, new io.flutter.embedding.engine.systemchannels.p());
        }
    }
}
