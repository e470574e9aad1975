package com.payu.commonui;

/**
 * Style ids; the fields are not final, so any code can reassign them.
 */
public abstract class ResourceStyles {
    public static int PayU_BottomSheetDialogTheme = R.style.PayU_BottomSheetDialogTheme;
}
