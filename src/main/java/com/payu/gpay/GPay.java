package com.payu.gpay;

/**
 * The GPay SDK's versions, set by the UPI SDK before a payment.
 */
public final class GPay {
    public static String cb_version_name;
    public static String upi_sdk_version;
}
