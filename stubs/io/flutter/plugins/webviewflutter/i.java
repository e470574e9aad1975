// Stand-in for the webview plugin's ClientCertRequest API: its registrar (a, the proxy-API registrar whose instance manager knows the instances Dart refers to by id), and the three answers to a client-certificate request.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class i {
    public final com.google.android.datatransport.runtime.scheduling.c a;

    public i(com.google.android.datatransport.runtime.scheduling.c a) {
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
