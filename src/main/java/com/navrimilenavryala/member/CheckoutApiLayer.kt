package com.navrimilenavryala.member

import com.payu.base.models.BaseApiLayer
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.ui.model.models.BottomSheetLoaderData

/**
 * The app's api layer for the checkout: the payment to make, and the option chosen for it handed
 * to [onPaymentChosen]. The app has no wallet balance service, so a balance fetch fails.
 */
class CheckoutApiLayer(
    override val payUPaymentParams: PayUPaymentParams?,
    private val onPaymentChosen: (PaymentModel, String?) -> Unit
) : BaseApiLayer() {
    override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) {
        onPaymentChosen(paymentModel, toolbarTitle)
    }

    override fun fetchBalanceForOlw(
        option: OlwPaymentOption?,
        phone: String,
        bankCode: String?,
        callback: (BottomSheetLoaderData?, String?, String?, Boolean) -> Unit
    ) {
        callback(null, null, "No wallet balance service", false)
    }

    /** Back on a checkout screen leaves the checkout. */
    override fun onBackPressed(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.finish()
    }
}
