// Stand-in for the Flutter engine's event sink (a host interface): events to Dart.
package io.flutter.plugin.common;

public interface g {
    void success(Object event);
}
