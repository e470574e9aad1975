/*
 * Four public, non-final static int resource ids; because they are not final, each read fetches
 * the current field value rather than an inlined constant.
 */
package com.payu.commonui;

public abstract class CommonUiIds {
    public static int com_google_android_gms_fonts_certs = 2130903041;

    public static int com_google_android_gms_fonts_certs_dev = 2130903042;

    public static int com_google_android_gms_fonts_certs_prod = 2130903043;

    public static int userCancellationFeedback = 2130903049;
}
