// Stand-in for the webview plugin's instance-manager channel API (a Flutter plugin): its messenger.
package io.flutter.plugins.webviewflutter;

public final class f {
    public final io.flutter.plugin.common.f a;

    public f(io.flutter.plugin.common.f messenger) {
        this.a = messenger;
    }
}
