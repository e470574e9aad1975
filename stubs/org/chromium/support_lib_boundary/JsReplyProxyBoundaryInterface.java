// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): the reply to a
// page's message.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
