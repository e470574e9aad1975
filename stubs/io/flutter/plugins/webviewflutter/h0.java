// Stand-in for the webview_flutter plugin (a Flutter plugin, a host): its instance manager holder.
package io.flutter.plugins.webviewflutter;

public class h0 {
    public final Holder b_2 = new Holder();

    public static final class Holder {
        public Object c;
    }
}
