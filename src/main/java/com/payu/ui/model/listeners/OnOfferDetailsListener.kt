package com.payu.ui.model.listeners

/** What an offer's details ask of the screen. */
interface OnOfferDetailsListener {
    fun removeOffer(removeUserSelectedOffer: Boolean)
    fun updateOffer()
    fun updateSelectedOfferForUserSelected()
    fun showChangeOfferView(applyAndShow: Boolean, showLoader: Boolean)
}
