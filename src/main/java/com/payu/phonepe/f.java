package com.payu.phonepe;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;

/** The app's OTP-assist listener. */
public final class f {
    public static PayUOtpAssistCallback a_2;
}
