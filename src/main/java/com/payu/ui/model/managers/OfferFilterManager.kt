package com.payu.ui.model.managers

import com.payu.base.models.PaymentType
import java.util.Stack

/** The option lists opened one inside another, by payment type. */
object OfferFilterManager {
    val paymentStack = Stack<PaymentType>()
}
