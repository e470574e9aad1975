// Stand-in for AppCompat's search view (AAR only): its suggestions adapter P.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public androidx.cursoradapter.widget.b P;

    public SearchView(Context context) {
        super(context);
    }
}
