// Stand-in for the PhonePe SDK's service container (a host SDK, not rebuilt): named settings, the app context and the services it holds by class.
package sdkcore;

import android.content.Context;

import java.util.HashMap;

public class Container {
    public static Context context;
    public static final HashMap<String, Object> settings = new HashMap<>();
    public final HashMap<Class<?>, Object> services = new HashMap<>();

    public static Object lookup(String key) {
        return settings.get(key);
    }

    public Object get(Class<?> type) {
        return services.get(type);
    }
}
