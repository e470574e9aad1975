// Stand-in for Material's CircularRevealFrameLayout (an AAR): a frame layout.
package com.google.android.material.circularreveal;

import android.content.Context;
import android.widget.FrameLayout;

public class CircularRevealFrameLayout extends FrameLayout {
    public CircularRevealFrameLayout(Context context) {
        super(context);
    }
}
