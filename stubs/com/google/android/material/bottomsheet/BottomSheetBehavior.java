// Stand-in for Material's BottomSheetBehavior: how a bottom sheet may move; A sets whether it
// can be hidden by dragging it down; T holds the callbacks told of the sheet's moves; K is its drag
// helper, J its state, D settles it to a state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean hideable = true;

    public final java.util.ArrayList<Object> T = new java.util.ArrayList<>();

    public androidx.customview.widget.e K;

    public int J;

    public void D(int state) {
        J = state;
    }

    public void A(boolean hideable) {
        this.hideable = hideable;
    }
}
