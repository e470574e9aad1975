// Stand-in for the Flutter engine's binary reply (a host interface).
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;

public interface f {
    void a(ByteBuffer reply);
}
