package com.payu.ui.viewmodel

/** Run once the offers are fetched: kind 0 shows the view that changes the offer. */
class ShowChangeOfferViewTask(private val viewModel: CheckoutViewModel, private val kind: Int) : Runnable {
    override fun run() {
        viewModel.showChangeOfferView(true)
    }
}
