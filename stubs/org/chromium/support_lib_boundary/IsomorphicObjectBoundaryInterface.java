// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): an object's
// support-library peer.
package org.chromium.support_lib_boundary;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(java.util.concurrent.Callable<Object> creator);
}
