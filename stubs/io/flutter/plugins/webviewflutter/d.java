// Stand-in for the webview_flutter instance manager (a Flutter plugin, a host): objects by identifier,
// and the listener (a) told when Dart drops one.
package io.flutter.plugins.webviewflutter;

import java.util.HashMap;
import java.util.IdentityHashMap;

public class d {
    public final HashMap<Integer, Object> instances = new HashMap<>();

    public final Object a;

    private final IdentityHashMap<Object, Integer> ids = new IdentityHashMap<>();

    public d() {
        this(null);
    }

    public d(Object finalizationListener) {
        this.a = finalizationListener;
    }

    public Object e(int identifier) {
        return instances.get(identifier);
    }

    /** The identifier of the instance, given to it now if it has none. */
    public synchronized int b(Object instance) {
        Integer id = ids.get(instance);
        if (id == null) {
            id = instances.size();
            ids.put(instance, id);
            instances.put(id, instance);
        }
        return id;
    }
}
