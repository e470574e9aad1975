// Stand-in for a merged, machine-named androidx.work class; here its role as a Flutter basic message channel: a named channel on a messenger whose handler gets decoded messages and replies through the codec; and as DataStore's actor, whose messages wait in the channel c_2.
package androidx.work.impl.constraints.trackers;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class h {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    private BinaryMessenger messenger;
    private String name;
    private MessageCodec<Object> codec;
    public Object c_2;

    public h(Object c_2) {
        this.c_2 = c_2;
    }

    public h(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void m(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), value -> reply.a(codec.encodeMessage(value))));
    }
}
