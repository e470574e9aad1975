package com.payu.otpassist.apis;

import java.util.Timer;

/** The OTP-assist payment in progress. */
public final class OtpAssistPayment {
    public static final OtpAssistPayment INSTANCE = new OtpAssistPayment();

    /** The timer that polls the payment's status; null once the payment has ended. */
    public static Timer statusTimer;

    /** The OTP-assist screen's state, while the screen is shown. */
    public static OtpAssistViewModel viewModel;
}
