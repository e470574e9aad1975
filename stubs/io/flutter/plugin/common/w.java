// Stand-in for the Flutter engine's standard method codec (a host): the channel stand-in passes
// calls as objects, so the codec has nothing to encode.
package io.flutter.plugin.common;

public final class w {
    public static final w b = new w();
}
