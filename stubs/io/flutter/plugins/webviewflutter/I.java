// Stand-in for the webview plugin's SslCertificate channel handler: kind 0 issued-by, 1 issued-to, 2 and
// 3 the validity bounds in ms, 4 the X.509 certificate; the reply is [value] or [error class, message, null].
package io.flutter.plugins.webviewflutter;

import android.net.http.SslCertificate;

import androidx.work.impl.constraints.trackers.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class I implements h.MessageHandler {
    private final jmjou.c a;
    private final int kind;

    public I(jmjou.c instanceManager, int kind) {
        this.a = instanceManager;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, h.Reply reply) {
        try {
            SslCertificate certificate = (SslCertificate) ((List<?>) message).get(0);
            Object value;
            if (kind == 0) {
                value = certificate.getIssuedBy();
            } else if (kind == 1) {
                value = certificate.getIssuedTo();
            } else if (kind == 2) {
                value = certificate.getValidNotAfterDate().getTime();
            } else if (kind == 3) {
                value = certificate.getValidNotBeforeDate().getTime();
            } else {
                value = certificate.getX509Certificate();
            }
            reply.reply(new ArrayList<>(Arrays.asList(value)));
        } catch (RuntimeException e) {
            reply.reply(new ArrayList<>(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null)));
        }
    }
}
