/*
 * Pushes values from observed LiveData streams into the checkout fragment's views, with the
 * constructor's mode picking which branch handles every emission. Each branch casts the untyped
 * value to the type its stream carries, so pairing a stream with the wrong mode fails at the cast.
 * Most branches toggle visibility or set text on nullable fragment views and quietly skip any that
 * are null. Offer, fee and bottom-bar branches also read the shared InternalConfig offer state and
 * isPaymentOptionSelected, and call back into the checkout and payment view models, so what they
 * show follows whatever was last stored there.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.datastore.core.L
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * One instance handles one stream: mode is fixed at construction, and the same fragment can be
 * observed by many instances that differ only in mode.
 */
class CheckoutUpdateObserver(
    val fragment : CheckoutFragment,
    val mode : Int
) : Observer<Any?> {
    /**
     * Each call reapplies state from the incoming value plus InternalConfig; nothing from earlier
     * emissions is kept in this object.
     */
    override fun onChanged(value : Any?) {
        when (mode) {
            0 -> {
                // A null value throws at this cast; true hides the keyboard using the input
                // field's token, false asks the activity to show it.
                val focus = value as Boolean
                if (focus) {
                    ViewUtils.hideSoftKeyboardFromToken(fragment.requireActivity(), fragment.inputField)
                } else {
                    ViewUtils.showSoftKeyboard(fragment.requireActivity())
                }
            }
            1 -> {
                // Only true shows the error view; false or a non-null value other than true leaves
                // it GONE, while null throws at the cast.
                fragment.inputErrorView?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            2 -> {
                fragment.progressView?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            3 -> {
                // A null title clears the text, since TextView treats null as empty.
                fragment.titleView?.text = value as String?
            }

            4 -> {
                val updatedText = value as String
                fragment.inputField?.run {
                    setText(updatedText)
                    // Moves the cursor to the end of the new text, so "1234" leaves it at index 4.
                    setSelection(updatedText.length)
                }
            }
            5 -> {
                val length = value as Int
                // Replaces every existing filter on the field with a single length cap, so a value
                // of 6 stops input after six characters.
                fragment.inputField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            }

            6 -> {
                fragment.messageView?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }

            7 -> {
                // Null or "" hides the message view; any other text shows it, and the most recent
                // emission from this mode or mode 6 wins.
                val messageText : String? = value as String?
                if (!messageText.isNullOrEmpty()) {
                    fragment.messageView?.visibility = View.VISIBLE
                    fragment.messageView?.text = messageText
                } else {
                    fragment.messageView?.visibility = View.GONE
                }
            }

            8 -> {
                val messageColor = value as Int
                // The value is a color resource id resolved through the fragment's context;
                // requireContext throws if the fragment is detached.
                fragment.messageView?.setTextColor(fragment.requireContext().getColor(messageColor))
            }
            9 -> {
                // Null or empty text leaves the info container in whatever state it already had;
                // this branch only ever shows it.
                val infoMessageText : String? = value as String?
                if (!infoMessageText.isNullOrEmpty()) {
                    fragment.infoContainer?.visibility = View.VISIBLE
                    fragment.infoText?.text = infoMessageText
                }
            }

            10 -> {
                if (value as Boolean) {
                    // Only true starts the shake; false does nothing.
                    ViewUtils.shakeAnimationInView(fragment.inputErrorView)
                }

            }

            11 -> {
                val visible = value as Boolean
                if (visible) {
                    // A fresh adapter is built for each true emission, and paymentViewModel must
                    // be non-null here or the !! throws.
                    fragment.offersRecyclerView?.adapter =
                        HorizontalAdapter(fragment.paymentViewModel!!.paymentOptions, L(fragment, 4))
                    fragment.offersRecyclerView?.visibility = View.VISIBLE
                } else {
                    fragment.offersRecyclerView?.visibility = View.GONE

                }
            }
            12 -> {
                val cursorPos = value as Int
                // Negative positions such as -1 are ignored, leaving the cursor where it was.
                if (cursorPos >= 0) {
                    fragment.inputField?.setSelection(cursorPos)
                }
            }
            13 -> {
                val visible = value as Boolean?
                if (visible == true) {
                    fragment.offerLayout?.visibility = View.VISIBLE
                    // Collects distinct non-null offerKey values, so three offers keyed "A", "A",
                    // "B" give a count of 2 and a null offerMap gives 0.
                    val allCodes = mutableSetOf<String>().also { set ->
                        InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offer ->
                            offer.offerKey?.let { set.add(it) }
                        }
                    }

                    val count = allCodes.size

                    when {

                        count > 1 -> {

                            // With a count of 2, the applied-offer string is filled with "2" and
                            // the description is hidden.
                            fragment.offerTitleView?.text = fragment.requireContext().getString(R.string.payu_offer_applied_text, count.toString())
                            fragment.offerDescriptionView?.visibility = View.GONE
                        }

                        // Only one offer key found (show its title and description)
                        count == 1 -> {
                            // Get the key from the first entry
                            val singleOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()

                            // Get the OfferInfo object
                            val offerInfo = singleOfferKey?.let {
                                InternalConfig.selectedOfferInfo?.offerMap?.get(it)
                            }

                            fragment.offerTitleView?.text = offerInfo?.title
                            fragment.offerDescriptionView?.visibility = View.VISIBLE
                            fragment.offerDescriptionView?.text = offerInfo?.description
                        }

                        // No offer key found (hide the offer area)
                        else -> {
                            fragment.offerLayout?.visibility = View.GONE
                        }
                    }
                    // The SKU badge follows isSkuOffer, and a null selected offer hides it.
                    fragment.skuOfferView?.visibility = if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Re-selects the current payment option with true only for a manual, not yet
                    // validated offer while an option is selected; a null selectedOfferInfo fails
                    // both == false checks, so nothing is called.
                    if (InternalConfig.selectedOfferInfo?.isAutoApply == false && (InternalConfig.selectedOfferInfo?.isValidated == false && InternalConfig.isPaymentOptionSelected)) {
                        fragment.checkoutViewModel?.updateSelectedOption(
                            fragment.paymentViewModel?.selectedPaymentOption,
                            true
                        )
                    }
                } else {
                    // A false or null value hides the whole offer area without touching the SKU
                    // badge.
                    fragment.offerLayout?.visibility = View.GONE
                }
            }
            14 -> {
                // A null notice clears the text.
                fragment.noticeView?.text = value as String?
            }
            15 -> {
                val show = value as Boolean

                if (show) {

                    // Three gates are checked in order: an offer must be selected, it must be
                    // valid or auto-applied, and a payment option must be chosen; failing any
                    // hides the bottom view.
                    val isOfferSelected = Utils.isOfferSelected

                    val validOffer = InternalConfig.selectedOfferInfo?.isValid == true || InternalConfig.selectedOfferInfo?.isAutoApply == true
                    if (!isOfferSelected) {
                        fragment.bottomView?.visibility = View.GONE
                        return
                    }

                    if (!validOffer) {
                        fragment.bottomView?.visibility = View.GONE
                        return
                    }
                    // Reached only after both offer gates pass, so visibility now depends on the
                    // payment option flag alone.
                    if (InternalConfig.isPaymentOptionSelected) {
                        fragment.bottomView?.visibility = View.VISIBLE
                    } else {
                        fragment.bottomView?.visibility = View.GONE
                    }
                } else {
                    fragment.bottomView?.visibility = View.GONE
                }
            }

            16 -> {
                val hasError = value as Boolean?
                if (hasError == true && fragment.activity != null && !fragment.activity!!.isDestroyed &&
                    fragment.activity != null &&
                    !fragment.activity!!.isFinishing
                ) {
                    // Reached only for true while the activity is attached and neither destroyed
                    // nor finishing, so the snackbar is never shown on a closing activity.
                    val message = fragment.getString(R.string.payu_payment_option_error_message)

                    ViewUtils.showSnackBar(
                        message,
                        R.drawable.payu_emi,
                        fragment.activity!!
                    )
                }
            }
            17 -> {
                // The cast smart-casts value to Event, and null content falls back to false before
                // it reaches the view model.
                value as Event<*>
                fragment.checkoutViewModel?.showChangeOfferView(value.contentIfNotHandled as Boolean? ?: false, false)
            }
            18 -> {
                // Only content equal to true triggers the call below; false or null does nothing.
                val event = value as Event<Boolean>
                if (event.contentIfNotHandled == true) {
                    androidx.work.impl.f(fragment.requireContext()).b(fragment.checkoutViewModel?.selectedPaymentOption)

                }
            }

            19 -> {
                val responseEvent = value as Pair<Event<Boolean>, Boolean?>
                // Only display the snackbar if there's a new response
                if (responseEvent.first.contentIfNotHandled != null){
                    // The failure reason is read before the offer is cleared, falling back to the
                    // generic not-applicable string when no reason was stored.
                    val failureReason = InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                    // Clearing the selected offer here makes later offer and fee branches behave
                    // as if no offer had been chosen.
                    InternalConfig.selectedOfferInfo = null
                    ViewUtils.showSnackBar(failureReason, R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9)

                }
            }

            20 -> {
                // A null value clears the input field.
                fragment.inputField?.setText(value as String?)
            }
            21 -> {
                val isTpvInfoVisible = value as Boolean

                // False leaves the TPV views as they were; this branch only ever shows them.
                if (isTpvInfoVisible) {
                    // Get the data from ViewModel
                    val tpvOptions = fragment.checkoutViewModel?.getTpvAccountList() ?: arrayListOf()


                    // Show the title
                    fragment.tpvInfoView?.visibility = View.VISIBLE
                    fragment.tpvTitleView?.text = fragment.requireContext().getString(R.string.payu_tpv_info_summary)

                    // Horizontal layout for the tiles
                    fragment.tpvOptionsView?.layoutManager = LinearLayoutManager(
                        fragment.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    // Set the adapter with the options
                    val tpvAdapter = HorizontalTilesAdapter(tpvOptions)
                    fragment.tpvOptionsView?.adapter = tpvAdapter
                }
            }
            22 -> {
                val initialOption : PaymentOption? = value as PaymentOption?
                initialOption?.let { selectedOption ->
                    if(!Utils.isAdditionalChargePassedByMerchant() && selectedOption.feeCombinations != null){
                        val feeCombination = selectedOption.feeCombinations
                        feeCombination?.let {
                            fragment.checkoutViewModel?.let { viewModel ->
                                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                                var amountAfterDeductions: Double? = null
                                amount?.let {
                                    // An amount of 1000 with a 100 instant discount gives 900.0; a
                                    // null discount subtracts 0.0, and a null amount leaves the
                                    // value null.
                                    amountAfterDeductions = it.toDouble() - (InternalConfig.selectedOfferInfo?.totalInstantDiscount?: 0.0)
                                }
                                // Any stored offer counts as selected here, whether or not it has
                                // been validated.
                                val isOfferSelected = InternalConfig.selectedOfferInfo != null
                                // Only the first convenience fee charge is used, and an empty list
                                // passes null for both fee and tax.
                                viewModel.updateFees(
                                    amountAfterDeductions,
                                    convenienceFees = feeCombination.convenienceFeeCharges.firstOrNull()?.baseFee,
                                    taxValue = feeCombination.convenienceFeeCharges.firstOrNull()?.taxAmount,
                                    isOfferSelected = isOfferSelected
                                )
                            }
                        }

                    }
                    else if(selectedOption.additionalCharge != null && selectedOption.additionalCharge != 0.0) {
                        fragment.checkoutViewModel?.let { viewModel ->
                            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                            var amountAfterDeductions: Double? = null
                            amount?.let {
                                amountAfterDeductions = it.toDouble() - (InternalConfig.selectedOfferInfo?.totalInstantDiscount?: 0.0)
                            }
                            val isOfferSelected = InternalConfig.selectedOfferInfo != null
                            // In this path the option's gstValue is passed as the tax on the
                            // additional charge.
                            viewModel.updateFees(
                                amountAfterDeductions,
                                selectedOption.additionalCharge,
                                selectedOption.gstValue,
                                isOfferSelected = isOfferSelected
                            )
                        }
                    }
                }
            }
            23 -> {
                val refresh = value as Boolean
                if (refresh) {
                    // True only refreshes the vault phone display and skips the visibility check
                    // below.
                    fragment.updateVaultPhone()
                } else {
                    // The view is looked up lazily by id and cached on the fragment; it stays null
                    // if the fragment has no view yet.
                    if (fragment.vaultPhoneView == null) { fragment.vaultPhoneView = fragment.view?.findViewById<View>(R.id.rlGlobalVaultPhoneStting) }
                    val vaultPhoneText = fragment.checkoutViewModel?.vaultPhoneText?.value
                    if (!vaultPhoneText.isNullOrEmpty()) {
                        fragment.vaultPhoneView?.visibility = View.VISIBLE
                        fragment.updateVaultPhone()
                    } else {
                        fragment.vaultPhoneView?.visibility = View.GONE
                    }
                    // Writing the selected option back with its error cleared notifies every
                    // observer of paymentOptionLiveData again.
                    fragment.checkoutViewModel?.paymentOptionLiveData?.value = fragment.checkoutViewModel?.selectedPaymentOption.apply {
                    this?.error = ""
                }

                }

            }

            24 -> {
                val text = value as String?
                fragment.footerView?.text = text

            }

            25 -> {
                val loading = value as Boolean
                // True shows the loader and false hides it; null throws at the cast.
                fragment.loaderView?.visibility = if (loading) View.VISIBLE else View.GONE
            }

            26 -> {
                val imageDetails = value as ImageDetails
                // The value must be an ImageDetails, which ImageViewUtils applies to the logo
                // view.
                ImageViewUtils.setImage(fragment.logoView, imageDetails)
            }

            27 -> {
                val inputType = value as Int
                // The value is an InputType flag set, applied as it is.
                fragment.inputField?.inputType = inputType
            }

            28 -> {
                if (value as Boolean) {
                    // The flag is set first, so the reselection, refresh and input revalidation
                    // below all run with a payment option already marked as selected.
                    InternalConfig.isPaymentOptionSelected = true
                    fragment.checkoutViewModel?.updateSelectedOption(
                        fragment.paymentViewModel?.selectedPaymentOption,
                        false
                    )

                    fragment.refreshPaymentView()

                    // Revalidates the current input text without clearing existing errors.
                    fragment.paymentViewModel?.onInputChanged(
                        fragment.inputField?.text.toString(), removeErrors = false
                    )
                }
            }

            else -> {
                // Any mode not matched above, such as 29, treats the value as the submit button's
                // enabled flag; disabling also hides the bottom view.
                val isEnabled = value as Boolean
                if (isEnabled) {
                    ViewUtils.enableView(fragment.submitButton)
                } else {
                    ViewUtils.disableView(fragment.submitButton)
                    fragment.bottomView?.visibility = View.GONE
                }

            }
        }
    }
}
