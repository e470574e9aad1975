// Stand-in for Material's text input layout (AAR only): its input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout e_2;

    public TextInputLayout(Context context) {
        super(context);
        e_2 = new FrameLayout(context);
        addView(e_2);
    }
}
