package com.payu.ui.model.listeners

import com.payu.base.models.PaymentOption

/** Applying an offer to an option, and removing offers. */
interface OfferApplyListener {
    fun validateOffer(paymentOption: PaymentOption, validateResultListener: ValidateOfferResultListener)
    fun removeOffer()
    fun removeOffers()
}
