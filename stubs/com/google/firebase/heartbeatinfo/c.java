// Stand-in for a merged, machine-named Callable; kind 2 makes the support-library peer of a WebView reply proxy.
package com.google.firebase.heartbeatinfo;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

public final class c implements Callable<Object> {
    private final Object a;
    private final int b;

    public c(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public Object call() {
        return new androidx.webkit.internal.f((JsReplyProxyBoundaryInterface) a);
    }
}
