package com.payu.ui.viewmodel

import android.os.CountDownTimer

/** The global-vault OTP's resend countdown: 30 seconds, the seconds left in the view model's N0. */
class u(private val viewModel: PaymentViewModel2, private val kind: Int) : CountDownTimer(30_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.N0.value = ((millisUntilFinished + 999) / 1000).toInt()
    }

    override fun onFinish() {
        viewModel.N0.value = 0
    }
}
