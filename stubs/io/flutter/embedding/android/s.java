// Stand-in for the Flutter engine's view (a host): no Dart draws here; the view takes the pointer
// icon that the mouse-cursor channel sets, holds the platform views and takes focus.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class s extends FrameLayout implements io.flutter.plugin.mouse.b {
    public s(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
