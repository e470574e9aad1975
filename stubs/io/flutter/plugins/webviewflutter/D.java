// Stand-in for the webview plugin's ClientCertRequest channel handler: kind 0 cancels, 1 ignores, 2 proceeds; the arguments are instance ids, and the reply is [null] or [error class, message, null].
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;

import androidx.work.impl.constraints.trackers.h;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Errors reply with the exception's message and null details, whereas the plugin's Pigeon
 * wrapError sends toString and a cause-and-stacktrace string.
 */
public final class D implements h.MessageHandler {
    private final i api;
    private final int kind;

    public D(i api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    private Object instance(Object id) {
        return ((d) api.a.getSecondary()).e(((Number) id).intValue());
    }

    @Override
    public void onMessage(Object message, h.Reply reply) {
        List<?> args = (List<?>) message;
        try {
            ClientCertRequest request = (ClientCertRequest) instance(args.get(0));
            if (kind == 0) {
                api.cancel(request);
            } else if (kind == 1) {
                api.ignore(request);
            } else {
                api.proceed(request, (PrivateKey) instance(args.get(1)), (X509Certificate[]) instance(args.get(2)));
            }
            reply.reply(new ArrayList<>(Arrays.asList((Object) null)));
        } catch (RuntimeException e) {
            reply.reply(new ArrayList<>(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null)));
        }
    }
}
