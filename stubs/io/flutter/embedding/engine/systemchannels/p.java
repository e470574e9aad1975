// Stand-in for the Flutter engine's method-call result (a host type): hands each answer to the reply
// of the incoming call.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.o;

public class p implements o {
    private final o reply;

    public p(o reply) {
        this.reply = reply;
    }

    @Override
    public void a(Object result) {
        reply.a(result);
    }

    /** Not implemented: the engine sends an empty reply, which carries no answer. */
    public void b() {
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        reply.c(errorCode, errorMessage, errorDetails);
    }
}
