// Stand-in for the webview plugin's API implementations (a Flutter plugin): only its type is used.
package io.flutter.plugins.webviewflutter;

public class u {
}
