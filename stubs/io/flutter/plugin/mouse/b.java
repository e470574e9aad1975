// Stand-in for the Flutter engine's mouse-cursor view (a host interface): the view that shows the
// pointer icon.
package io.flutter.plugin.mouse;

import android.view.PointerIcon;

public interface b {
    void setPointerIcon(PointerIcon icon);
}
