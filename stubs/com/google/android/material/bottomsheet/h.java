// Stand-in for Material's BottomSheetDialog (machine-named h here): a dialog at the bottom of the
// window, full width, whose sheet behaviour f is made by e().
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class h extends Dialog {
    public BottomSheetBehavior f;

    /** The sheet's container, and the callback that pads it for the latest window insets. */
    public android.view.View i_2;

    public g m;

    public h(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Makes the sheet's behaviour, once. */
    public void e() {
        if (f == null) {
            f = new BottomSheetBehavior();
        }
    }

}
