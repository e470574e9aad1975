// Stand-in for Material's BottomSheetBehavior: how a bottom sheet may move; A sets whether it
// can be hidden by dragging it down; T holds the callbacks told of the sheet's moves.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean hideable = true;

    public final java.util.ArrayList<Object> T = new java.util.ArrayList<>();

    public void A(boolean hideable) {
        this.hideable = hideable;
    }
}
