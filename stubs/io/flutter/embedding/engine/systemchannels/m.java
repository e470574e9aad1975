// Stand-in for the Flutter engine's resize completion (a host type): answers the resize call with
// the new size.
package io.flutter.embedding.engine.systemchannels;

import java.util.HashMap;
import java.util.Map;

public final class m {
    private final p result;

    public m(p result) {
        this.result = result;
    }

    public void a(int width, int height) {
        Map<String, Object> size = new HashMap<>();
        size.put("width", (double) width);
        size.put("height", (double) height);
        result.a(size);
    }
}
