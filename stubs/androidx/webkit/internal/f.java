// Stand-in for androidx.webkit's reply proxy (an AAR): posts replies through the WebView's proxy.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class f {
    public final JsReplyProxyBoundaryInterface a;

    public f(JsReplyProxyBoundaryInterface proxy) {
        this.a = proxy;
    }
}
