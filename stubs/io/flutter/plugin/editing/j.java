// Stand-in for the Flutter engine's text-input plugin (a host): its view, input method manager, client,
// configuration, editing state and the flags the text-input handler updates.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.engine.systemchannels.t;
import io.flutter.embedding.engine.systemchannels.w;

public class j {
    public final View a;

    public final InputMethodManager b;

    public androidx.appcompat.app.h e = new androidx.appcompat.app.h(i.NO_TARGET, 0, 16);

    public t f;

    public f h;

    public boolean i_2;

    public Object j;

    public Rect m;

    public w o;

    public boolean p = true;

    public j(View view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new f(null, view);
    }

    /** Drops the current client's input connection. */
    public void d() {
        j = null;
    }

    /** Takes the configuration's input type for the view. */
    public void e(t configuration) {
        f = configuration;
    }
}
