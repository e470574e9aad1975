// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): a listener of
// the page's messages, and the features it supports.
package org.chromium.support_lib_boundary;

public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(android.webkit.WebView view, java.lang.reflect.InvocationHandler message, android.net.Uri sourceOrigin, boolean isMainFrame, java.lang.reflect.InvocationHandler replyProxy);

    String[] getSupportedFeatures();
}
