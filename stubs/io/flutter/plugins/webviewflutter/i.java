// Stand-in for the webview plugin's ClientCertRequest API: a registrar (a) that knows the instances Dart refers to by id, and the three answers to a client-certificate request.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugins.googlesignin.u;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;

public final class i {
    /** The plugin's registrar: the instances by id, and the codec of its channels. */
    public static final class Registrar {
        public final HashMap<Long, Object> instances = new HashMap<>();

        public MessageCodec<Object> b() {
            return new u(2);
        }
    }

    public final Registrar a;

    public i(Registrar a) {
        this.a = a;
    }

    public void cancel(ClientCertRequest request) {
        request.cancel();
    }

    public void ignore(ClientCertRequest request) {
        request.ignore();
    }

    public void proceed(ClientCertRequest request, PrivateKey privateKey, X509Certificate[] chain) {
        request.proceed(privateKey, chain);
    }
}
