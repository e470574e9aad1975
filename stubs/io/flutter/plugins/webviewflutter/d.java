// Stand-in for the webview_flutter instance manager (a Flutter plugin, a host): objects by identifier.
package io.flutter.plugins.webviewflutter;

import java.util.HashMap;

public class d {
    public final HashMap<Integer, Object> instances = new HashMap<>();

    public Object e(int identifier) {
        return instances.get(identifier);
    }
}
