package com.payu.ui.viewmodel

import android.os.CountDownTimer

/** The global-vault OTP's resend countdown: 30 seconds of waiting (otpState 0), then the OTP may be sent again (1). */
class GlobalVaultResendOtpTimer(private val viewModel: CheckoutViewModel, kind: Int) : CountDownTimer(30_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.loginTimerText.value = String.format(java.util.Locale.US, "00:%02d", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        viewModel.otpState.value = 1
    }
}
