// Stand-in for AppCompat's drop-down list view (AAR only): the pending selector-state runnable l.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class y0 extends ListView {
    public Object l;

    public y0(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
