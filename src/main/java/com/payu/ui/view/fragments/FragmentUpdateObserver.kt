/*
 * Routes one observed value to a card-details fragment's views. The integer updateKind given at
 * construction fixes what that value means. Each instance handles a single kind, so a separate
 * observer is needed for each observed stream. onChanged casts data to the type that kind expects
 * before touching the fragment. Most branches only set visibility, text, stroke colour or
 * enablement, but some also write shared state: fragment fields such as savingAmount, bottomSheet,
 * isFadingOut and viewTreeListener, the payment option's card bin info, or EMI figures forwarded
 * to the card view model. Any updateKind outside 0 to 28 falls through to the offer-summary
 * branch.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardType
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * updateKind chooses the branch and never changes. Branches that cast with a non-null type (as
 * Int, as Boolean, as Event) need data to be non-null and of that type, or the cast throws.
 */
class FragmentUpdateObserver(val fragment: CardDetailsFragment, val updateKind: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (updateKind) {
            0 -> {
                //highlight first input layout stroke
                if (data == true) {
                    // Comparing with true sends both null and false to the else path, which calls
                    // updateStrokeColor without colours. The highlight call passes the configured
                    // primary colour, which is null when there is no API layer or config, together
                    // with the SDK colour resource.
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.firstInputLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    // Highlighting a field also hides its error view, so an earlier error
                    // disappears once the field is highlighted again.
                    fragment.firstInputErrorView?.visibility = View.GONE
                } else
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.firstInputLayout)
            }
            1 -> {
                //highlight second input layout stroke
                if (data == true) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.secondInputLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    fragment.secondInputErrorView?.visibility = View.GONE
                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.secondInputLayout)
                }
            }

            2 -> {
                //pay button enablement
                if (data == true) {
                    // Only true enables the button; null and false both disable it.
                    ViewUtils.enableView(fragment.payNowButton)
                } else
                    ViewUtils.disableView(fragment.payNowButton)
            }

            3 -> {
                //clear card details
                if (data == true) {
                    // Only true clears the field; false and null leave the typed card text in
                    // place.
                    fragment.cardDetailEditText?.text?.clear()
                }
            }

            // data is a colour resource id, not a colour value, because it is resolved through the
            // context with getColor.
            4 -> {
                // vpa text color
                fragment.vpaTextView?.setTextColor(fragment.requireContext().getColor(data as Int))
            }

            5 -> {
                //mask view with touch interception
                if (data == true) {
                    // The returned listener is kept on the fragment because the hide path must
                    // pass that same listener to removeViewTreeListener.
                    fragment.viewTreeListener = ViewUtils.attachViewTreeListener(fragment.observedLayout, fragment.maskView)

                    fragment.maskView?.visibility = View.VISIBLE
                    // While the mask is visible, touches on touchView go to a
                    // TouchInterceptListener. The hide path removes it by setting null.
                    fragment.touchView?.setOnTouchListener(TouchInterceptListener())
                } else {
                    ViewUtils.removeViewTreeListener(fragment.viewTreeListener, fragment.observedLayout)
                    fragment.maskView?.visibility = View.GONE
                    fragment.touchView?.setOnTouchListener(null)
                }
            }

            6 -> {
                //text tooltip
                val toolTipModel = data as ToolTipModel?
                if (toolTipModel !== null) {
                    // A null model shows nothing. Otherwise the tooltip is hosted by the activity
                    // and anchored to textToolTipAnchor.
                    ViewUtils.showTextToolTip(
                        fragment.requireActivity(),
                        fragment.textToolTipAnchor,
                        null,
                        toolTipModel
                    )
                }
            }

            7 -> {
                // The value is only stored here; kind 16 reads it when forwarding EMI details. A
                // saving amount that arrives after the tenure pair is therefore not forwarded
                // until the next pair arrives.
                fragment.savingAmount = data as Double?
            }

            8 -> {
                //image tooltip
                val toolTipModel = data as ToolTipModel?
                if (toolTipModel !== null) {
                    // Same as the text tooltip, but anchored to imageToolTipAnchor and shown with
                    // showImageToolTip.
                    ViewUtils.showImageToolTip(
                        fragment.requireActivity(),
                        fragment.imageToolTipAnchor,
                        null,
                        toolTipModel
                    )
                }
            }

            9 -> {
                fragment.cardHintTextView?.text = data as String?
            }

            10 -> {
                // fragment.activity is checked first because requireActivity throws when the
                // fragment is detached. The sheet is not shown on an activity that is finishing or
                // destroyed.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    // The sheet is stored on the fragment so kind 11 can dismiss it. The fragment
                    // itself is registered as the sheet's listener.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(data as Int)
                    fragment.bottomSheet?.let { it.show(fragment.requireActivity().supportFragmentManager, fragment.bottomSheet?.tag) }
                    fragment.bottomSheet?.setListener(fragment)
                }
            }

            11 -> {
                if (data as Boolean) {
                    // Dismisses only the last sheet stored by kind 10; nothing happens if none was
                    // created.
                    fragment.bottomSheet?.dismiss()
                }
            }

            12 -> {
                fragment.installmentTextView?.text = data as String?
            }

            13 -> {
                // Setting selectedPosition to -1 leaves no tenure selected, and the label goes
                // back to the select-installment prompt.
                fragment.emiTenuresAdapter?.selectedPosition = -1
                fragment.installmentTextView?.text = fragment.requireContext().getText(R.string.payu_select_installment)
            }

            14 -> {
                if (data as Boolean) {
                    fragment.tenurePlanInfoTextView?.visibility = View.VISIBLE
                } else fragment.tenurePlanInfoTextView?.visibility = View.GONE
            }

            15 -> {
                fragment.tenurePlanInfoTextView?.text = data as String?
            }

            16 -> {
                // The pair is stored on the fragment as is. It is then passed to updateEmiDetails
                // with second before first.
                val pair = data as Pair<Double?, Double?>?
                fragment.emiPairFirst = pair?.first
                fragment.emiPairSecond = pair?.second

                // with an instant discount, pass the amount left after it
                if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                    // The amount argument is the payment amount minus the total instant discount;
                    // an amount of "5000" with a discount of 500 gives 4500.0. It is null when the
                    // API layer, params or amount is missing, and the final flag is true only on
                    // this path.
                    fragment.cardViewModel?.updateEmiDetails(
                        SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDouble()
                            ?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount!!),
                        fragment.savingAmount,
                        pair?.second,
                        pair?.first,
                        false,
                        null,
                        null,
                        true
                    )
                } else {
                    // Without an instant discount the amount argument is null and the final flag
                    // is false.
                    fragment.cardViewModel?.updateEmiDetails(
                        null,
                        fragment.savingAmount,
                        pair?.second,
                        pair?.first,
                        false,
                        null,
                        null,
                        false
                    )
                }
            }

            17 -> {
                //highlight installment layout
                if (data as Boolean) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(), fragment.installmentLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    // The label and the value are both set to the same dark colour only on
                    // highlight; the else path resets just the stroke.
                    if (fragment.context != null) {
                        fragment.installmentTextView?.setTextColor(
                            fragment.requireContext().getColor(R.color.payu_color_0d1b2e)
                        )

                        fragment.installmentLabelTextView?.setTextColor(
                            fragment.requireContext().getColor(R.color.payu_color_0d1b2e)
                        )
                    }

                } else {
                    ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.installmentLayout)
                }
            }
            //hide keyboard
            18 -> {
                if (data as Boolean) {
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                }
            }
            //set card category in card bin info model
            19 -> {
                (data as String?)?.let {
                    // A CardBinInfo is created on demand so the category can be stored before any
                    // bin info exists. A null category leaves the model untouched.
                    if (fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo == null) {
                        fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo?.cardCategory = it
                }
            }
            //set card type in card bin info model
            20 -> {
                val cardType = data as CardType?
                fragment.cardViewModel?.cardType = cardType
                data?.let {
                    if (fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo == null) {
                        fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.paymentOptionViewModel?.paymentOption?.cardBinInfo?.cardType = cardType
                }
            }

            21 -> {
                val infoView = fragment.infoView
                if (data as Boolean) {
                    infoView?.visibility = View.VISIBLE
                } else {
                    infoView?.visibility = View.GONE
                }
            }

            22 -> {
                // fade the view in, or fade it out once while it is visible
                if (data as Boolean) {
                    fragment.fadingView?.visibility = View.VISIBLE

                    // Visibility is set first so the view is drawn while alpha rises from 0 to 1
                    // over fadeDuration.
                    val animation: Animation = AlphaAnimation(0F, 1F)
                    animation.interpolator = DecelerateInterpolator()
                    animation.duration = fragment.fadeDuration
                    fragment.fadingView?.animation = animation
                } else if (fragment.fadingView?.visibility == View.VISIBLE && !fragment.isFadingOut) {
                    // The flag is set before the fade-out starts, so further false values are
                    // ignored while it is set. A fade-out also needs the view to be visible when
                    // false arrives.
                    fragment.isFadingOut = true
                    val animation: Animation = AlphaAnimation(1F, 0F)
                    animation.interpolator = AccelerateInterpolator()
                    animation.duration = fragment.fadeDuration
                    fragment.fadingView?.animation = animation
                    animation.setAnimationListener(FadeOutAnimationListener(fragment))
                }
            }

            23 -> {
                if (data as Boolean) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            24 -> {
                // The dialog is shown only when the event content is exactly true; null or any
                // other content hides it.
                if ((data as Event<*>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            25 -> {
                if (data as Boolean) {
                    // Only true sets the rounded background; false leaves the current background
                    // unchanged.
                    fragment.inputBackgroundView?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                }
            }

            26 -> {
                if (data as Boolean) {
                    ViewUtils.hideSoftKeyboard(fragment.activity)
                    // Focus is cleared after the keyboard is hidden so the VPA field no longer
                    // holds the cursor.
                    fragment.vpaEditText.clearFocus()
                }
            }

            27 -> {
                // data is the maximum VPA length. The assignment replaces every filter already on
                // the field with this single length filter.
                fragment.vpaEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data as Int))
            }
            28 -> {
                if (data as Boolean) {
                    fragment.vpaEditText.requestFocus()
                }
            }

            else -> {
                // offers are shown unless a selected payment option has an unvalidated offer
                val isOfferApplied = InternalConfig.isPaymentOptionSelected &&
                        !(InternalConfig.selectedOfferInfo?.isValidated == true)
                // isOfferApplied is true only when a payment option is selected and the selected
                // offer is not validated. In that case, or when data is false, the offer layout is
                // hidden.
                if ((data as Boolean) && !isOfferApplied) {

                    fragment.offerLayout?.visibility = View.VISIBLE
                    // Offers are counted by distinct offerKey, so entries that share a key count
                    // once and entries with a null key are skipped. For example, entries with keys
                    // a, a and b give offerKeySize 2, which selects the count title.
                    val offerKeys = HashSet<String>()

                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach {
                        it.offerKey?.let {
                            offerKeys.add(it)
                        }
                    }
                    val offerKeySize = offerKeys.size
                    // More than one distinct key shows only a count title. Exactly one shows a
                    // single title and description. No keys hides the layout that was just made
                    // visible.
                    if(offerKeySize > 1) {
                        fragment.offerTitleTextView?.text = fragment.requireContext().getString(
                            R.string.payu_offer_applied_text, offerKeySize.toString()
                        )
                        fragment.offerDescriptionTextView?.visibility = View.GONE
                    } else if(offerKeySize == 1) {
                        // The title and description come from the entry under the map's first key.
                        val firstOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                        fragment.offerTitleTextView?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(firstOfferKey)?.title
                        fragment.offerDescriptionTextView?.visibility = View.VISIBLE
                        fragment.offerDescriptionTextView?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(firstOfferKey)?.description
                    } else {
                        fragment.offerLayout?.visibility = View.GONE
                    }
                    // The SKU offer view is set on every pass through this branch, whatever the
                    // key count.
                    if(InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.skuOfferView?.visibility = View.VISIBLE
                    } else {
                        fragment.skuOfferView?.visibility = View.GONE
                    }

                }
                else
                    fragment.offerLayout?.visibility = View.GONE
            }
        }
    }
}
