// Stand-in for DataStore's mutable preferences (AAR only): values by key.
package androidx.datastore.preferences.core;

import java.util.LinkedHashMap;

public class b {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();

    public void d(Object key, Object value) {
        values.put(key, value);
    }
}
