package com.payu.base.models

import com.payu.ui.model.models.BottomSheetLoaderData

/**
 * The checkout's link to the app that runs it. The app implements it and hands it to
 * SdkUiInitializer: it holds the payment, and takes each chosen option on.
 */
abstract class BaseApiLayer {
    abstract val payUPaymentParams: PayUPaymentParams

    /** How the checkout looks; by default as its own theme says. */
    open val config: UiConfig? = null

    /** Goes on with the chosen option; [toolbarTitle] names what the next screen pays. */
    abstract fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?)

    /**
     * Fetches the balance of the user's wallet. [callback] gets the loader to show (or null), the
     * balance, an error message and whether it succeeded.
     */
    abstract fun fetchBalanceForOlw(
        option: OlwPaymentOption?,
        phone: String,
        bankCode: String?,
        callback: (BottomSheetLoaderData?, String?, String?, Boolean) -> Unit
    )

    /** The back key on a checkout screen showing [fragment]. */
    abstract fun onBackPressed(fragment: androidx.fragment.app.Fragment)
}
