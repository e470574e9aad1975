package com.payu.ui.model.utils;

/** Checkout API error codes. */
public final class ErrorConstants {
    public static final int CP_USER_BLOCKED_CODE = 5019;

    public static final int CP_OTP_LIMIT_REACHED_CODE = 5020;
}
