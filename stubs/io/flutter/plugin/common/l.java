// Stand-in for the Flutter engine's message codec under its machine name (a host).
package io.flutter.plugin.common;

public interface l extends MessageCodec<Object> {
}
