// Stand-in for Material's BottomSheetBehavior: how a bottom sheet may move; A sets whether it
// can be hidden by dragging it down.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean hideable = true;

    public void A(boolean hideable) {
        this.hideable = hideable;
    }
}
