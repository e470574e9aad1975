// Stand-in for androidx's drawer layout (AAR only): drawers found by gravity, closing, and their visibility;
// j tells a drawer child by its side gravity.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    public boolean r;

    public DrawerLayout(Context context) {
        super(context);
    }

    /** The drawer child with the given absolute gravity (3 left, 5 right), or null. */
    public View d(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof d && (((d) params).a & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public static boolean j(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof d && (Gravity.getAbsoluteGravity(((d) params).a, child.getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /** Closes the drawer. */
    public void b(View drawer) {
        ((d) drawer.getLayoutParams()).b = 0.0f;
    }

    /** The drawer's lock mode; 0 is unlocked. */
    public int f(View drawer) {
        return ((d) drawer.getLayoutParams()).lockMode;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.layout(child.getLeft(), child.getTop(), child.getLeft() + child.getMeasuredWidth(), child.getTop() + child.getMeasuredHeight());
        }
    }
}
