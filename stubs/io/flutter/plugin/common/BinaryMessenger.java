// Stand-in for the Flutter engine's BinaryMessenger: binary messages to and from Dart on named channels (no Dart runs here).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** The handler is the engine's binary message handler d, which answers through the binary reply dart.f. */
    void setMessageHandler(String channel, d handler);
}
