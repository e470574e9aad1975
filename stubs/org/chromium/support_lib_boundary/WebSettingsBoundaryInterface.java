// Stand-in for the WebView support library's boundary interface (Chromium WebView, a host): web settings.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
