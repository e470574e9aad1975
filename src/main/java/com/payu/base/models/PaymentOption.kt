package com.payu.base.models

/** A payment option of a payment mode, with the additional charge and GST that apply to it. */
open class PaymentOption {
    var bankCode: String? = null
    var bankName: String? = null
    var paymentType: PaymentType? = null
    var additionalCharge: Double? = null
    var gstPercentageValue: Double? = null
    var otherParams: HashMap<String, Any?>? = null
}
