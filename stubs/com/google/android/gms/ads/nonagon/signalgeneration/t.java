// Stand-in for Mobile Ads' signal-collection web-view client (an ad service, not rebuilt): the lock,
// the web view, the client it wraps, and the count of installs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class t extends WebViewClient {
    public final Object c = new Object();

    public WebViewClient e;

    public WebView f;

    public int installs;

    /** Called once the wrapper is installed on the web view. */
    public void x() {
        installs++;
    }
}
