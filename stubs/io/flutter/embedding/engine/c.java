// Stand-in for the Flutter engine (a host): its plugin registry, plugins by class.
package io.flutter.embedding.engine;

import java.util.HashMap;

public class c {
    public final Plugins d = new Plugins();

    public static final class Plugins {
        public final HashMap<Class<?>, Object> b = new HashMap<>();
    }
}
