// Stand-in for androidx.webkit's WebViewCompat (AAR only): the installed client.
package androidx.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class b {
    public static WebViewClient d(WebView webView) {
        return webView.getWebViewClient();
    }
}
