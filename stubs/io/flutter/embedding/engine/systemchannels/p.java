// Stand-in for the Flutter engine's method-call result (a host type): hands each answer to the reply
// of the incoming call, if any, and records it: the answer, an error, or that the call is not implemented.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.o;

public class p implements o {
    private final o reply;

    public Object result;

    public String errorCode;

    public String errorMessage;

    public boolean notImplemented;

    public p() {
        this(null);
    }

    public p(o reply) {
        this.reply = reply;
    }

    @Override
    public void a(Object result) {
        this.result = result;
        if (reply != null) {
            reply.a(result);
        }
    }

    /** Not implemented: the engine sends an empty reply, which Dart takes as not implemented. */
    @Override
    public void b() {
        notImplemented = true;
        if (reply != null) {
            reply.b();
        }
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        if (reply != null) {
            reply.c(errorCode, errorMessage, errorDetails);
        }
    }
}
