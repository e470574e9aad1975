// Stand-in for AppCompat's ActionMenuView (an AAR): its item-click listener z and menu callback u.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public m z;

    public androidx.appcompat.app.t u;

    public ActionMenuView(Context context) {
        super(context);
    }
}
