// Stand-in for a merged, machine-named androidx.work class; here only its role as a Flutter basic message channel: a named channel on a messenger whose handler gets decoded messages and replies through the codec.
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

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<Object> codec;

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
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }
}
