// Stand-in for the webview_flutter result wrapper (a Flutter plugin, a host): the outcome handed back to Dart.
package io.flutter.plugins.webviewflutter;

public class S {
    public final Object a;

    public S(Object result) {
        this.a = result;
    }
}
