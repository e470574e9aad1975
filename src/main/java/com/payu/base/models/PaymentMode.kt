package com.payu.base.models

/** A payment mode shown at checkout, with its options. */
class PaymentMode {
    var type: PaymentType? = null
    var name: String? = null
    var isBankDown: Boolean = false
    var optionDetail: ArrayList<PaymentOption>? = null
}
