// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): a page's message.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();

    java.lang.reflect.InvocationHandler[] getPorts();

    java.lang.reflect.InvocationHandler getMessagePayload();
}
