package com.payu.ui.model.utils;

/** Checkout screen constants. */
public final class SdkUiConstants {
    public static final int CP_OLW_API_SUCCESS_CODE = 200;
}
