// Stand-in for AppCompat's action-bar overlay layout (AAR only): the action-bar container and its hide/show animation.
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public View d;

    public ViewPropertyAnimator w;

    public final AnimatorListenerAdapter x = new AnimatorListenerAdapter() {
    };

    public ActionBarOverlayLayout(Context context) {
        super(context);
        d = new View(context);
        addView(d);
    }

    /** Cancels a running hide/show animation. */
    public void h() {
        if (w != null) {
            w.cancel();
            w = null;
        }
    }
}
