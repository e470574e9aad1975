package com.payu.phonepe;

/** The PhonePe payment flow's versions, sent with its analytics events when known. */
public final class PhonePe {
    public static String upi_sdk_version;
    public static String cb_version_name;
}
