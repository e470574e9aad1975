package com.payu.upisdk;

/**
 * The UPI SDK's settings: the custom browser version that it reports to the payment apps.
 */
public final class Upi {
    public static String cbVersion;
}
