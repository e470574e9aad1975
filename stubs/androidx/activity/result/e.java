// Stand-in for an activity-result launcher's unregistering (AAR only): removes its key from the registry.
package androidx.activity.result;

import java.util.Map;

public class e {
    public final Map<String, ?> registry;

    public final String key;

    public e(Map<String, ?> registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    public Object invoke() {
        return registry.remove(key);
    }
}
