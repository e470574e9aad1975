// Stand-in for the Flutter engine's binary messenger under its machine name (a host).
package io.flutter.plugin.common;

public interface f extends BinaryMessenger {
}
