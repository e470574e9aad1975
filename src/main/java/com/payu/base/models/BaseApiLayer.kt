package com.payu.base.models

/** The checkout's API layer, which holds the merchant's payment params. */
open class BaseApiLayer {
    lateinit var payUPaymentParams: PayUPaymentParams
}
