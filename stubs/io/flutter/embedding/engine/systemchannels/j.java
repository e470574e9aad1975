// Stand-in for the Flutter engine's platform-view display modes (a host type).
package io.flutter.embedding.engine.systemchannels;

public enum j {
    TEXTURE_WITH_VIRTUAL_FALLBACK,
    TEXTURE_WITH_HYBRID_FALLBACK,
    HYBRID_ONLY
}
