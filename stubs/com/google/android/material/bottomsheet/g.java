// Stand-in for Material's bottom-sheet edge-to-edge callback (an AAR): the sheet and the insets it pads for.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.n0;

public class g {
    public final View a;
    public final n0 b;

    public g(View sheet, n0 insets) {
        this.a = sheet;
        this.b = insets;
    }
}
