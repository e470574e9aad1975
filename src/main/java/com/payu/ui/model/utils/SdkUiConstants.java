package com.payu.ui.model.utils;

/** Constants of the checkout's screens. */
public final class SdkUiConstants {
    /** The response code of a wallet (OLW) api call that succeeded. */
    public static final int CP_OLW_API_SUCCESS_CODE = 200;

    private SdkUiConstants() {
    }
}
