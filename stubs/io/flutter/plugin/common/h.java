// Stand-in for the Flutter engine's event-channel stream handler (a host interface).
package io.flutter.plugin.common;

public interface h {
    void g(g events);

    void onCancel();
}
