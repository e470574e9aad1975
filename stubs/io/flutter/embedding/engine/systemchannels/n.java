// Stand-in for the Flutter engine's platform-view resize request (a host type).
package io.flutter.embedding.engine.systemchannels;

public final class n {
    public final int viewId;
    public final double width;
    public final double height;

    public n(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
