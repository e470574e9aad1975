package com.payu.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.payu.base.models.PaymentOption

/** The payment option that a screen pays with. */
class PaymentOptionViewModel : ViewModel() {
    var paymentOption: PaymentOption? = null
}
