// Stand-in for the Flutter engine's binary message handler (a host interface).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface d {
    void l(ByteBuffer message, io.flutter.embedding.engine.dart.f reply);
}
