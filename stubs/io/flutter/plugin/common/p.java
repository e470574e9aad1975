// Stand-in for the Flutter engine's method channel (a host): a named channel on a messenger.
package io.flutter.plugin.common;

import androidx.appcompat.view.k;

public class p {
    private final k messenger;

    private final String name;

    /** The codec and task queue are kept by the engine; this stand-in passes calls as objects. */
    public p(k messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler for calls that arrive on this channel. */
    public void b(n handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Sends a call to the other side of the channel, without waiting for an answer. */
    public void invokeMethod(String method, Object arguments) {
        messenger.invokeOnDart(name, new m(method, arguments));
    }
}
