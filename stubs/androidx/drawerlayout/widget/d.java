// Stand-in for androidx's drawer layout params (AAR only): gravity, open fraction, peeking flag, lock mode.
package androidx.drawerlayout.widget;

import android.view.ViewGroup;

public class d extends ViewGroup.MarginLayoutParams {
    public int a;

    public float b;

    public boolean c;

    public int lockMode;

    public d(int width, int height, int gravity) {
        super(width, height);
        this.a = gravity;
    }
}
