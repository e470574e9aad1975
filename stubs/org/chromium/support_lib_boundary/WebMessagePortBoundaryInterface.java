// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): a message port.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
