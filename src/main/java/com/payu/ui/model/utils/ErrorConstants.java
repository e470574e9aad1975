package com.payu.ui.model.utils;

/** The payment server's error codes for the wallet (OLW) MPIN and OTP checks and its login limits. */
public final class ErrorConstants {
    public static final int CP_OTP_EXPIRED_CODE = 1001;
    public static final int CP_MPIN_OR_OTP_DID_NOT_MATCH = 1002;
    public static final int CP_INVALID_OTP = 1003;
    public static final int CP_OTP_INVALID_CODE = 1004;
    public static final int CP_INVALID_OTP_LENGTH = 1005;
    public static final int CP_INVALID_MPIN_LENTH_CODE = 1006;
    public static final int CP_USER_BLOCKED_CODE = 1007;
    public static final int CP_OTP_LIMIT_REACHED_CODE = 1008;

    private ErrorConstants() {
    }
}
