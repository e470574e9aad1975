package com.payu.phonepe;

import android.util.Log;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/** PhonePe and OTP-assist helpers: the app's OTP-assist listener and the log. */
public final class PhonePeUtils {
    public static PayUOtpAssistCallback otpAssistCallback;

    public static void log(String message) {
        Log.d("PayUPhonePe", message);
    }
}
