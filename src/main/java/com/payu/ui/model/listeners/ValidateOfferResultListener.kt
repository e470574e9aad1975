package com.payu.ui.model.listeners

/** Told whether the offer holds for the option it was validated with. */
interface ValidateOfferResultListener {
    fun onValidateOfferResponse(isValid: Boolean)
}
