package com.payu.base.models

/** The payment modes that the checkout knows. */
enum class PaymentType {
    NB, UPI, UPI_INTENT, BNPL, WALLET, CLOSED_LOOP_WALLET
}
