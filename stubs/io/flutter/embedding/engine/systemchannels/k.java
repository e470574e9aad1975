// Stand-in for the Flutter engine's platform-view creation request (a host type).
package io.flutter.embedding.engine.systemchannels;

import java.nio.ByteBuffer;

public final class k {
    public final int viewId;
    public final String viewType;
    public final double top;
    public final double left;
    public final double width;
    public final double height;
    public final int direction;
    public final j displayMode;
    public final ByteBuffer params;

    public k(int viewId, String viewType, double top, double left, double width, double height, int direction, j displayMode, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
