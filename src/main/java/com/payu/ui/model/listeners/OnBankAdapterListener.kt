package com.payu.ui.model.listeners

import com.payu.base.models.PaymentOption

/** What a payment option list asks of its screen when a row or a button is tapped. */
interface OnBankAdapterListener {
    fun itemSelected(anyOption: PaymentOption, isOfferValid: Boolean, isTopItem: Boolean)
    fun itemUnSelected(isTopItem: Boolean)
    fun emiSelected(emiOption: PaymentOption, isForcedPayment: Boolean)
    fun fetchCf(emiOption: PaymentOption?)
    fun addNewCard()
    fun showLoginSettings()
    fun showSkuBottomSheet(show: Boolean)
    fun hideBottomSheet()
    fun isActivityAlive(): Boolean
    fun showSnackBar(msg: String, drawableId: Int?, colorId: Int?)
}
