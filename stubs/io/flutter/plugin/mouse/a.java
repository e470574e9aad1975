// Stand-in for the Flutter engine's mouse-cursor name table: cursor names to pointer icon types.
package io.flutter.plugin.mouse;

import java.util.HashMap;

public final class a extends HashMap<String, Integer> {
}
