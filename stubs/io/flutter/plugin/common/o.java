// Stand-in for the Flutter engine's method-channel result (a host interface): the answer to one call.
package io.flutter.plugin.common;

public interface o {
    void a(Object result);

    void c(String errorCode, String errorMessage, Object errorDetails);

    /** Not implemented: the handler has no answer for the method. */
    default void b() {
    }
}
