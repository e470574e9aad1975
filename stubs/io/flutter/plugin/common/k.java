// Stand-in for the Flutter engine's JSON method codec (a host): the channel stand-in passes calls as
// objects, so the codec has nothing to encode.
package io.flutter.plugin.common;

public final class k {
    public static final k a = new k();
}
