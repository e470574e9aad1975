package com.payu.commonui.model.widgets;

import android.view.View;

/** Told when a bottom sheet's view is inflated and when the sheet is closed. */
public interface BottomSheetListener {
    void getInflatedView(View view, PayuBottomSheetDialogFragment sheet);

    void handleBottomSheetClose();
}
