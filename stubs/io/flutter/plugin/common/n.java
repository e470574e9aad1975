// Stand-in for the Flutter engine's method-call handler (a host interface).
package io.flutter.plugin.common;

public interface n {
    void onMethodCall(m call, o result);
}
