/*
 * Routes each LiveData update of a NetBankingFragment through one observer class, and the
 * constructor's case number picks which branch of onChanged reads the untyped value. Each branch
 * casts the value to the type its source emits, such as a Boolean, String, Int, PaymentOption,
 * list, Pair or Event wrapper. It then updates the fragment's view model, its adapter or its local
 * sections list. Section changes are made in pairs: the fragment's sections list is edited and the
 * same section object is added to or removed from netBankingAdapter, so later firstOrNull lookups
 * over sections find what the adapter shows. Most adapter calls are preceded by an analytics log
 * tagged with the fragment's logTag.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.AdapterLogTagBuilder
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Observer shared by the live data of [NetBankingFragment]; [caseIndex] selects which update it handles.
 */
class UiEventObserver(
    val fragment: NetBankingFragment,
    val caseIndex: Int
) : Observer<Any?> {

    /**
     * The value arrives as Any? and each branch casts it to its own type, so a value of the wrong
     * type for caseIndex fails at the cast. Each instance must therefore be registered only on the
     * source that matches its number. Any caseIndex outside 0 to 28, including a negative one,
     * falls to the Offer-section branch at the end.
     */
    override fun onChanged(it: Any?) {
        // Inside this block, unqualified names such as viewModel, optionViewModel, sections,
        // paymentType, logTag, requireContext and netBankingAdapter resolve to members of the
        // fragment.
        with(fragment) {
            when (caseIndex) {
                0 -> {
                    it.run {
                        // The Boolean arrives wrapped in Event, and a null contentIfNotHandled
                        // skips the whole branch.
                        val eventData =
                            (it as com.payu.ui.viewmodel.Event<Boolean>).contentIfNotHandled
                        eventData?.let {
                            // A false value while the user has a selected offer clears that offer
                            // and still shows the change-offer view. For example, false with
                            // userSelectedOfferInfo null ends as showChangeOfferView(false), while
                            // true always ends as showChangeOfferView(true).
                            if (!it && InternalConfig.userSelectedOfferInfo != null) {
                                viewModel?.run { clearUserSelectedOffer() }
                                viewModel?.showChangeOfferView(true)
                            } else {
                                viewModel?.showChangeOfferView(it)
                            }
                        }
                    }
                }

                // Same handling as case 15.
                1 -> {
                    it.run {
                        val enableObserver = (
                            it as
                                com.payu.ui.viewmodel.Event<Boolean>
                            ).contentIfNotHandled
                        // Acts only when the wrapped content is true and InternalConfig marks a
                        // payment option as selected; null or false content does nothing.
                        if (enableObserver == true && InternalConfig.isPaymentOptionSelected) {
                            // The offer listener is told the validation passed before the selected
                            // payment option is passed on in the call below.
                            offerResultListener?.onValidateOfferResponse(true)
                            androidx.work.impl.f(requireContext())
                                .b(viewModel?.selectedPaymentOption)
                        }
                    }
                }

                // Offers are removed only on true; false is ignored and does not bring offers
                // back.
                2 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            removeOffers()
                        }
                    }
                }

                3 -> {
                    it.run {
                        // Null text leaves the adapter's all-banks label unchanged.
                        val eventData = this as String?
                        eventData?.let {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setAllBanksText"),
                                eventData
                            )
                            // The label is set only after the analytics log records the new text.
                            netBankingAdapter?.setAllBanksText(eventData)
                        }
                    }
                }

                // The first element gates the branch, and the second element is the fallback
                // message.
                4 -> {
                    it.run {
                        val eventData = this as Pair<
                            com.payu.ui.viewmodel.Event<Boolean>,
                            String?
                            >
                        // False content, or a null from contentIfNotHandled, shows no snackbar.
                        if (eventData.first.contentIfNotHandled == true) {
                            // When an offer is selected, its failureReason is shown, or the
                            // generic not-applicable string if that reason is null. The Pair's
                            // message is used only when no offer is selected, and a null message
                            // shows nothing.
                            if (InternalConfig.selectedOfferInfo != null) {
                                val reason = InternalConfig.selectedOfferInfo?.failureReason ?: requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                                // Both snackbar paths use the same icon and background colour, so
                                // only the message text differs.
                                ViewUtils.showSnackBar(
                                    reason,
                                    R.drawable.verification,
                                    requireActivity(),
                                    R.color.payu_color_FCE9E9
                                )
                            } else {
                                eventData.second?.let {
                                    ViewUtils.showSnackBar(
                                        it,
                                        R.drawable.verification,
                                        requireActivity(),
                                        R.color.payu_color_FCE9E9
                                    )
                                }
                            }
                        }
                    }
                }

                // Toggles the shared progress dialog from a plain Boolean: true shows it against
                // the fragment's nullable context, and false hides it.
                5 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) ViewUtils.showProgressDialog(
                            context
                        ) else ViewUtils.hideProgressDialog()
                    }
                }

                6 -> {
                    it.run {
                        val eventData =
                            (it as com.payu.ui.viewmodel.Event<Boolean>).contentIfNotHandled
                        // Unlike case 5, the value is wrapped in Event, and any content that is
                        // not true hides the dialog, including a null from contentIfNotHandled.
                        if (eventData == true) {
                            ViewUtils.showProgressDialog(context)
                        } else {
                            ViewUtils.hideProgressDialog()
                        }
                    }
                }

                // Marks EMI options with no-cost-EMI and offer flags and then redraws. Only a true
                // value while the fragment shows EMI does anything.
                7 -> {
                    val eventData = it as Boolean
                    if (eventData && paymentType == PaymentType.EMI) {
                        optionViewModel?.run {
                            if (paymentType == PaymentType.EMI) {
                                // The list is walked three levels deep: issuer, then bank, then
                                // the bank's own optionList when that list is non-empty.
                                val list = paymentOptionList
                                if (list != null) {
                                    for (issuerModels in list) {
                                        val banks = issuerModels.optionList
                                        if (banks != null) {
                                            for (bank in banks) {
                                                // A bank with children is checked through each
                                                // child's bankCode, and its own otherParams is
                                                // skipped. A bank without children is checked by its
                                                // own bankCode further down.
                                                if (!bank.optionList.isNullOrEmpty()) {
                                                    val detailsList = bank.optionList
                                                    if (detailsList != null) {
                                                        for (details in detailsList) {
                                                            // otherParams is read as a String map. A bankCode
                                                            // missing from it gives null, which matches an entry
                                                            // in the lists only if they hold null.
                                                            val otherParams =
                                                                details.otherParams as HashMap<String, String>
                                                            val bankCode = otherParams["bankCode"]
                                                            // A code found in noCostEmi flags the issuer, the
                                                            // bank and the child together, so one matching child
                                                            // is enough to flag its parents. These flags are
                                                            // only ever set to true here and are never cleared.
                                                            if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                                (issuerModels as EMIOption).noCostEmi = true
                                                                (bank as EMIOption).noCostEmi = true
                                                                (details as EMIOption).noCostEmi = true
                                                            }
                                                            // Offer availability is set on the issuer and the
                                                            // bank only, never on the child entry.
                                                            if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                                                (issuerModels as EMIOption).offerAvailable = true
                                                                (bank as EMIOption).offerAvailable = true
                                                            }
                                                        }
                                                    }
                                                    // Moves to the next bank so the parent's own
                                                    // bankCode is not checked as well.
                                                    continue
                                                }
                                                // Reached only for a bank whose optionList is null
                                                // or empty; its own code decides both flags.
                                                val otherParams =
                                                    bank.otherParams as HashMap<String, String>
                                                val bankCode = otherParams["bankCode"]
                                                if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                    (issuerModels as EMIOption).noCostEmi = true
                                                    (bank as EMIOption).noCostEmi = true
                                                }
                                                if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                                    (issuerModels as EMIOption).offerAvailable = true
                                                    (bank as EMIOption).offerAvailable = true
                                                }
                                            }
                                        }
                                    }
                                    // Writes the same list object back to the property after its
                                    // entries were changed in place.
                                    paymentOptionList = list
                                }
                                // Called for EMI whenever optionViewModel exists, even when
                                // paymentOptionList is null.
                                updatePaymentOptions(paymentType)
                            }
                        }
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " notifyDataSetChanged EMI refresh")
                        )
                        // Redraws everything because any number of rows may have new flags; this
                        // runs even when optionViewModel is null.
                        netBankingAdapter?.notifyDataSetChanged()
                    }
                }

                8 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            // A missing view model produces a TpvAccountView with an empty list
                            // instead of skipping the section.
                            val items = viewModel?.getTpvAccountList() ?: ArrayList<Any?>()
                            val section = AdapterViewSections.TpvAccountView(items)
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setTpvAccountInfoView"),
                                "tilesCount=" + items.size + " paymentType=" + paymentType
                            )
                            // Both flags are true only for UPI; NB, EMI and any other type pass
                            // false twice.
                            netBankingAdapter?.setTpvAccountInfoView(
                                section,
                                paymentType == PaymentType.UPI,
                                paymentType == PaymentType.UPI
                            )
                        }
                    }
                }

                // True hands control to the fragment's onLoggedIn; false updates or drops the
                // login section.
                9 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            onLoggedIn()
                        } else {
                            // Only the first LoginSection in sections is considered.
                            val loginSection = sections.firstOrNull { s ->
                                s is AdapterViewSections.LoginSection
                            }
                            if (loginSection != null) {
                                // If there is no logged-in user value, or the value is an empty
                                // String, the section is removed from both the adapter and the
                                // list. Any other value, including a non-String one, keeps the
                                // section and refreshes its phone number.
                                if (viewModel?.loggedInUserLiveData?.value == null ||
                                    (
                                        viewModel?.loggedInUserLiveData
                                            ?.value as? String
                                        )?.isNullOrEmpty() == true
                                ) {
                                    AnalyticsUtils.logEventNameForKibana(
                                        requireContext(),
                                        AdapterLogTagBuilder.build(
                                            StringBuilder(),
                                            logTag,
                                            " removeSections LoginSection logout"
                                        )
                                    )
                                    netBankingAdapter?.removeSections(loginSection)
                                    // The section is removed from the list after the adapter so
                                    // both stay in step.
                                    sections.remove(loginSection)
                                } else {
                                    // The phone number is written into the existing section
                                    // object, which the adapter then receives again by index.
                                    val phone = viewModel?.getPhoneNumber()
                                    (loginSection as? AdapterViewSections.LoginSection)?.phoneNumber =
                                        phone

                                    // A null adapter is treated like a section that was not found,
                                    // through the -1 fallback, so nothing is redrawn.
                                    val idx = netBankingAdapter
                                        ?.findIndexOfSection(loginSection) ?: -1
                                    if (idx != -1) {
                                        AnalyticsUtils.logEventNameForKibana(
                                            requireContext(),
                                            AdapterLogTagBuilder.build(
                                                StringBuilder(),
                                                logTag,
                                                " updateSection LoginSection logout"
                                            ),
                                            "phone=" +
                                                phone + " index=" + idx
                                        )
                                        netBankingAdapter?.updateSection(
                                            idx,
                                            loginSection
                                        )
                                        // The non-empty payload lets RecyclerView rebind the
                                        // existing row holder for a partial change instead of a
                                        // full rebind.
                                        netBankingAdapter
                                            ?.notifyItemChanged(
                                                idx,
                                                "NO_ANIM"
                                            )
                                    }
                                }
                            }
                            // Runs on every logout path, even when no login section existed. It
                            // calls setError("") on the selected option and posts that option
                            // again, so observers of paymentOptionLiveData see it again; a null
                            // selection posts null.
                            viewModel?.paymentOptionLiveData?.value = viewModel?.selectedPaymentOption.apply {
                                this?.setError("")
                            }
                        }
                    }
                }

                10 -> {
                    it.run {
                        // A null option is ignored.
                        val eventData = this as PaymentOption?
                        eventData?.let {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setErrorOnBankListItem"),
                                "bank=" + eventData.bankName + " type=" + eventData.paymentType + " isBankDown=" + eventData.isBankDown
                            )
                            // The option itself carries the bank name, type and down state that
                            // are logged, and it is passed whole so the adapter can find the
                            // matching row.
                            netBankingAdapter?.setErrorOnBankListItem(eventData)
                        }
                    }
                }

                11 -> {
                    it.run {
                        val data = this as PaymentOption?
                        data?.let {
                            // Recomputes the amount breakdown for a chosen payment option.
                            val baseApiLayer = SdkUiInitializer.apiLayer
                            val amountStr = baseApiLayer?.payUPaymentParams?.amount
                            val payableAmount: Double?
                            if (amountStr != null) {
                                // For example, an amount of "1000.00" with a selected offer whose
                                // totalInstantDiscount is 50.0 gives a payableAmount of 950.0.
                                // With no offer, or a null discount, the discount stays 0.0 and
                                // 1000.0 is used.
                                val amount = amountStr.toDouble()
                                val offerInfo: SelectedOfferInfo? =
                                    InternalConfig.selectedOfferInfo
                                val discount: Double? = offerInfo?.totalInstantDiscount
                                var instantDiscount = 0.0
                                if (offerInfo != null && discount != null) {
                                    instantDiscount = discount
                                }
                                payableAmount = amount - instantDiscount
                            } else {
                                // With no payment params or no amount, payableAmount is null, but
                                // the fee update below still runs.
                                payableAmount = null
                            }
                            // When the merchant passes the additional charge, the fee-combination
                            // path is skipped and only the direct charge fields can apply.
                            val isAdditionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()
                            val feeCombination = data.feeCombinations
                            // Fee combinations take precedence when present. CFManager turns them
                            // into a pair holding the charge and its tax, and either value can be
                            // null if the pair is null.
                            if (feeCombination != null && !isAdditionalChargePassedByMerchant) {
                                val chargeGstPair =
                                    CFManager.getCFandTaxAmountFromFeeComb(data.feeCombinations)
                                // isUserSelectedEMI is true whenever any offer is selected in
                                // InternalConfig, whatever the payment type.
                                viewModel?.updateAmountDetails(
                                    payableAmount,
                                    liveCfAmount = chargeGstPair?.first,
                                    liveCfGstAmount = chargeGstPair?.second,
                                    isUserSelectedEMI = InternalConfig.selectedOfferInfo != null
                                )
                            } else if (data.additionalCharge != null && data.additionalCharge != 0.0 &&
                                data.gstValue != null && data.gstValue != 0.0
                            ) {
                                // This fallback needs additionalCharge and gstValue both present
                                // and non-zero. If either is null or 0.0, for example a charge of
                                // 12.0 with gstValue 0.0, no amount update happens.
                                viewModel?.updateAmountDetails(
                                    payableAmount,
                                    data.additionalCharge,
                                    data.gstValue,
                                    data.gstPercentageValue,
                                    isUserSelectedEMI = InternalConfig.selectedOfferInfo != null
                                )
                            }
                        }
                    }
                }

                12 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            // Deselects only when something is selected, so true with nothing
                            // selected makes no call.
                            if (viewModel?.selectedPaymentOption != null) {
                                optionViewModel?.selectPaymentOption(null)
                            }
                        }
                    }
                }

                // Same handling as case 0.
                13 -> {
                    it.run {
                        val eventData =
                            (
                                it as com.payu.ui.viewmodel.Event<Boolean>
                                ).contentIfNotHandled
                        eventData?.let {
                            if (!it && InternalConfig.userSelectedOfferInfo != null) {
                                viewModel?.run { clearUserSelectedOffer() }
                                viewModel?.showChangeOfferView(true)
                            } else {
                                viewModel?.showChangeOfferView(it)
                            }
                        }
                    }
                }

                14 -> {
                    it.run {
                        // A null icon id is logged and passed to the adapter as it is.
                        val eventData = this as Int?
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " setAllBanksIcon"),
                            "iconRes=" +
                                eventData
                        )
                        netBankingAdapter?.setAllBanksIcon(eventData)
                    }
                }

                // Same handling as case 1: it needs true content and a payment option marked
                // selected.
                15 -> {
                    it.run {
                        val enableObserver = (
                            it as
                                com.payu.ui.viewmodel.Event<Boolean>
                            ).contentIfNotHandled
                        if (enableObserver == true && InternalConfig.isPaymentOptionSelected) {
                            offerResultListener?.onValidateOfferResponse(true)
                            androidx.work.impl.f(requireContext())
                                .b(viewModel?.selectedPaymentOption)
                        }
                    }
                }

                // Rebuilds the UPI collect card. Any existing AddNewCard is removed from both the
                // adapter and the list first, but the new card goes only to setUpiCollectView and
                // is not added to sections.
                16 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            (
                                sections.firstOrNull { section ->
                                    section is AdapterViewSections.AddNewCard
                                }
                                )?.run {
                                netBankingAdapter?.removeSections(this)
                                sections.remove(this)
                            }
                            // The title is chosen as follows. UPI or UPITPV together with TEZOMNI
                            // picks the UPI-ID-or-phone text, and UPI or UPITPV alone picks the
                            // UPI-ID text. Anything else, including TEZOMNI alone or an empty
                            // list, picks the phone-number text. With no optionViewModel the title
                            // is null.
                            val title = optionViewModel?.run {
                                with(context) {
                                    when {
                                        (
                                            Utils.isPaymentOptionAvailable(
                                                paymentOptionList,
                                                "UPI"
                                            ) ||
                                                Utils.isPaymentOptionAvailable(
                                                    paymentOptionList,
                                                    "UPITPV"
                                                )
                                            ) &&
                                            Utils.isPaymentOptionAvailable(
                                                paymentOptionList,
                                                "TEZOMNI"
                                            ) -> {
                                            getString(R.string.payu_pay_by_upi_id_or_phone_number)
                                        }

                                        Utils.isPaymentOptionAvailable(
                                            paymentOptionList,
                                            "UPI"
                                        ) ||
                                            Utils.isPaymentOptionAvailable(
                                                paymentOptionList,
                                                "UPITPV"
                                            ) -> {
                                            getString(
                                                R.string.payu_pay_by_upi_id
                                            )
                                        }

                                        else -> {
                                            getString(R.string.payu_pay_by_phone_number)
                                        }
                                    }
                                }
                            }
                            // The description comes from the nullable context, so a detached
                            // fragment gives a null description instead of an exception.
                            val desc = context?.getString(R.string.payu_or_phone_number)
                            // plainText true and showIcon false set this card apart from the
                            // currency card built in case 19.
                            val newCard = AdapterViewSections.AddNewCard(
                                title = title,
                                description = desc,
                                showButton = true,
                                plainText = true,
                                imageRes = R.drawable.payu_add_icon,
                                imagePlaceHolder = R.drawable.payu_upi,
                                isAdapterSection = true,
                                showIcon = false,
                                isSelected = false
                            )
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setUpiCollectView"),
                                "title=" + newCard.title
                            )
                            // The card is handed to the adapter's dedicated UPI collect slot and
                            // not through addSection.
                            netBankingAdapter?.setUpiCollectView(newCard)
                        }
                    }
                }

                17 -> {
                    it.run {
                        val eventData = this as Boolean
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " setShowTezOmniView"),
                            "show=" + eventData
                        )
                        netBankingAdapter?.setShowTezOmniView(eventData)
                    }
                }

                18 -> {
                    it.run {
                        val eventData = this as Boolean
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " setShowOfferViewInUPICollect"),
                            "show=" + eventData
                        )
                        netBankingAdapter?.setShowOfferViewInUPICollect(eventData)
                    }
                }

                // True shows a currency-choice card with the converted amount, and false removes
                // any AddNewCard.
                19 -> {
                    it.run {
                        val data = this as Boolean
                        if (data) {
                            val apiLayer = SdkUiInitializer.apiLayer
                            val amountValue =
                                apiLayer?.payUPaymentParams?.amount
                            val finalAmount: Double? =
                                if (amountValue != null) {
                                    // For example, an amount of "500" with an additionalCharge of
                                    // 10.0 gives 510.0. A non-numeric amount gives null, and that
                                    // null string is what gets formatted into the description.
                                    val enteredAmount: Double? = amountValue.toDoubleOrNull()
                                    enteredAmount?.plus(additionalCharge)
                                } else null
                            // The old AddNewCard is dropped first so that only one such card stays
                            // in sections.
                            val newCard = sections.firstOrNull { s ->
                                s is AdapterViewSections.AddNewCard
                            }
                            if (newCard != null) {
                                netBankingAdapter?.removeSections(newCard)
                                sections.remove(newCard)
                            }

                            val title =
                                context?.getString(R.string.payu_choose_currency_to_pay)
                            val desc =
                                context?.getString(
                                    R.string.payu_equivalent_to_amount,
                                    Utils.formatAmount(finalAmount?.toString())
                                )
                            val newSection = AdapterViewSections.AddNewCard(
                                title = title,
                                description = desc,
                                showButton = true,
                                plainText = false,
                                imagePlaceHolder = R.drawable.payu_all_currencies,
                                isAdapterSection = true,
                                showIcon = true,
                                isSelected = false
                            )
                            // Unlike case 16, this card is also recorded in sections, so a later
                            // false here or a rebuild in case 16 can find and remove it.
                            sections.add(newSection)
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection MCP"),
                                "title=" + newSection.title
                            )
                            // The card is appended through addSection after it is added to the
                            // list, which keeps their order matching.
                            netBankingAdapter?.addSection(newSection)
                        } else {
                            // Removes the first AddNewCard whatever created it, including the UPI
                            // collect card from case 16.
                            val section = sections.firstOrNull { s ->
                                s is AdapterViewSections.AddNewCard
                            }
                            if (section != null) {
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " removeSections MCP AddNewCard")
                                )
                                netBankingAdapter?.removeSections(section)
                                sections.remove(section)
                            }
                        }
                    }
                }

                20 -> {
                    it.run {
                        val eventData = this as Boolean
                        if (eventData) {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setResetBankSelection")
                            )
                            // Only true resets the bank selection; false is ignored.
                            netBankingAdapter?.setResetBankSelection()
                        }
                    }
                }

                21 -> {
                    // A null or empty list, or no saved account info, takes the filtered path.
                    // With both present, the incoming list is sent to the adapter unchanged.
                    val adapterList = it as ArrayList<*>?
                    AnalyticsUtils.logEventNameForKibana(
                        requireContext(),
                        AdapterLogTagBuilder.build(StringBuilder(), logTag, " adapterList"),
                        "count=" + adapterList?.size + " paymentType=" + paymentType + " hasAccountInfo=" + !InternalConfig.userAccountInfoList.isNullOrEmpty()
                    )
                    if (adapterList.isNullOrEmpty() || InternalConfig.userAccountInfoList.isNullOrEmpty()) {
                        if (!adapterList.isNullOrEmpty()) {
                            // Top banks are fetched only for NB; every other type starts with an
                            // empty list, so it never produces a TopBanks section.
                            var topBanks: ArrayList<PaymentOption?>? = if (paymentType == PaymentType.NB) Utils.getTopBankList() else ArrayList()
                            var topBanksSection: AdapterViewSections.TopBanks? = null

                            var finalList: ArrayList<*> = adapterList

                            if (paymentType == PaymentType.NB) {
                                // For NB the incoming list is replaced by the other-banks list,
                                // for UPI by the UPI intent list, and any other type keeps the
                                // incoming list.
                                finalList = Utils.getOtherBanksList()
                                if (!topBanks.isNullOrEmpty() && paymentType != null) {
                                    // The fragment itself acts as the action listener and payment
                                    // requester for the top-banks row.
                                    topBanksSection = AdapterViewSections.TopBanks(
                                        paymentType = paymentType!!,
                                        topBankList = topBanks!!,
                                        paymentState = paymentState,
                                        fragmentManager = childFragmentManager,
                                        actionListener = this,
                                        paymentRequester = this
                                    )
                                }
                            }

                            if (paymentType == PaymentType.UPI) {
                                finalList = Utils.getUpiIntentList()
                            }

                            // Either login flag being true is enough; a null LiveData value counts
                            // as false.
                            val skuUpiLogin = optionViewModel?.skuUpiLoginLiveData?.value == true
                            val spdqUpiLogin = optionViewModel?.spdqUpiLoginLiveData?.value == true

                            // With a UPI login state and no UPI apps listed, show the add-new-card view instead
                            if ((skuUpiLogin || spdqUpiLogin) && paymentType == PaymentType.UPI) {
                                // This return leaves onChanged itself, because with and run are
                                // inline, so nothing below runs on this path.
                                if (finalList.isNullOrEmpty()) {
                                    addNewCard()
                                    return
                                }
                            }

                            // Nothing to list
                            if (topBanks.isNullOrEmpty() && finalList.isNullOrEmpty()) {
                                // If both lists are empty, the view model handles the empty state,
                                // the empty flag is raised and the loader is stopped with a new
                                // Event(false). An example is NB with no top banks and no other
                                // banks.
                                optionViewModel?.handleEmptyList()
                                optionViewModel?.emptyListLiveData?.value = true
                                optionViewModel?.loaderEvent?.value = com.payu.ui.viewmodel.Event(false)
                            } else {
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " setBankListData filtered"),
                                    "count=" + finalList?.size + " topBanksCount=" + topBanks?.size
                                )
                                // Reached when either list has entries. For NB with five top banks
                                // and no other banks, an empty other-banks list is still set here,
                                // and the top banks arrive through the section below.
                                netBankingAdapter?.setBankListData(finalList)
                            }

                            // Only NB with a non-empty top-bank list reaches this point. The
                            // section is appended to sections after any earlier ones and then
                            // pushed to the adapter.
                            topBanksSection?.let { section ->
                                sections.add(section)
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " updateTopBanks"),
                                    "count=" + topBanks?.size
                                )
                                netBankingAdapter?.updateTopBanks(section)
                            }
                        } else {
                            // Same empty-state steps as above, for a null or empty incoming list.
                            optionViewModel?.handleEmptyList()
                            optionViewModel?.emptyListLiveData?.value = true
                            optionViewModel?.loaderEvent?.value = com.payu.ui.viewmodel.Event(false)
                        }
                    } else {
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " setBankListData accountInfo"),
                            "count=" + adapterList.size
                        )
                        // adapterList cannot be null here because the first check already sent
                        // null to the other branch.
                        netBankingAdapter?.setBankListData(adapterList)
                    }
                }

                22 -> {
                    it.run {
                        // A null list is ignored and the adapter's offer rows stay as they were.
                        val eventData = this as ArrayList<*>?
                        eventData?.let {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setOfferListData"),
                                "count=" + eventData.size
                            )
                            netBankingAdapter?.setOfferListData(eventData)
                        }
                    }
                }

                23 -> {
                    it.run {
                        // Same null handling as case 22, but it feeds the SKU offer rows.
                        val eventData = this as ArrayList<*>?
                        eventData?.let {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " setSkuOfferListData"),
                                "count=" + eventData.size
                            )
                            netBankingAdapter?.setSkuOfferListData(eventData)
                        }
                    }
                }

                // Keeps the login row's countdown text and phone number up to date.
                24 -> {
                    it.run {
                        val data = this as String?
                        val loginSection = sections.firstOrNull { s ->
                            s is AdapterViewSections.LoginSection
                        }
                        // The phone number is read once and used for both an existing section and
                        // a new one.
                        val phone = viewModel?.getPhoneNumber()
                        (loginSection as? AdapterViewSections.LoginSection)?.also { section ->
                            section.timerString = data
                            section.phoneNumber = phone
                            // The row is redrawn only if the adapter reports a position other than
                            // NO_POSITION. With a null adapter, or a position not found, the
                            // section object is still changed in place but not redrawn.
                            netBankingAdapter
                                ?.findIndexOfSection(section)
                                ?.let { idx ->
                                    if (idx != RecyclerView.NO_POSITION) {
                                        AnalyticsUtils.logEventNameForKibana(
                                            requireContext(),
                                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " updateSection LoginSection timer"),
                                            "phone=" + phone + " timer=" + data + " index=" + idx
                                        )
                                        netBankingAdapter?.updateSection(idx, section)
                                        netBankingAdapter
                                            ?.notifyItemChanged(
                                                idx,
                                                "NO_ANIM"
                                            )
                                    }
                                }
                        } ?: run {
                            // With no section yet, one is created only if there is timer text or a
                            // phone number, so a null timer with no phone adds nothing.
                            if (!data.isNullOrEmpty() || phone != null) {
                                val newSection = AdapterViewSections.LoginSection(
                                    timerString = data,
                                    phoneNumber = phone
                                )
                                // The new section goes into sections before the adapter so that
                                // later timer ticks find it through firstOrNull and take the
                                // update path above.
                                sections.add(newSection)
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection LoginSection timer"),
                                    "phone=" + phone + " timer=" + data
                                )
                                netBankingAdapter?.addSection(newSection)
                            }
                        }
                    }
                }

                // The value is passed straight to the adapter; a null value would fail the cast.
                25 -> {
                    it.run {
                        val data = (it as kotlin.Boolean)
                        AnalyticsUtils.logEventNameForKibana(
                            requireContext(),
                            AdapterLogTagBuilder.build(StringBuilder(), logTag, " setHideSearchView"),
                            "hide=" + data
                        )
                        netBankingAdapter?.setHideSearchView(data)
                    }
                }

                26 -> {
                    it.run {
                        val hideHeader = (it as kotlin.Boolean)
                        // Any existing SearchSection is removed first, so true leaves none and
                        // false leaves exactly one new section.
                        val existingSearch = sections.firstOrNull { s -> s is AdapterViewSections.SearchSection }
                        if (existingSearch != null) {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " removeSections SearchSection"),
                                "hideHeader=" + existingSearch
                            )
                            netBankingAdapter?.removeSections(existingSearch)
                            sections.remove(existingSearch)
                        }
                        if (!hideHeader) {
                            val newSection = AdapterViewSections.SearchSection()
                            sections.add(newSection)
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection SearchSection")
                            )
                            netBankingAdapter?.addSection(newSection)
                        }
                    }
                }

                27 -> {
                    it.run {
                        val data = this as String?
                        if (!data.isNullOrEmpty()) {
                            // The Summary is replaced, not updated: the old one leaves the adapter
                            // and the list before the new one carrying data is added.
                            val existingSummary = sections.firstOrNull { s -> s is AdapterViewSections.Summary }
                            if (existingSummary != null) {
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " removeSections Summary")
                                )
                                netBankingAdapter?.removeSections(existingSummary)
                                sections.remove(existingSummary)
                            }
                            val newSection = AdapterViewSections.Summary(data)
                            sections.add(newSection)
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection Summary"),
                                "title=" + data
                            )
                            netBankingAdapter?.addSection(newSection)
                        }
                    }
                }

                28 -> {
                    it.run {
                        val hideOtmHeader = (it as kotlin.Boolean)
                        // True adds the OTM message section with the setup title and message.
                        // False adds nothing and removes nothing, and no existing OTM section is
                        // looked up first.
                        if (hideOtmHeader) {
                            val title = getString(R.string.payu_setup_otm)
                            val msg = getString(R.string.payu_setup_otm_message)
                            val otmSection = AdapterViewSections.OTMMessageView(
                                title = title,
                                message = msg
                            )
                            sections.add(otmSection)
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection OTMMessageView")
                            )
                            netBankingAdapter?.addSection(otmSection)
                        }
                    }
                }

                else -> {
                    it.run {
                        // Null is allowed here and is treated the same as false.
                        val hasOffers = (it as kotlin.Boolean?)
                        val existingOffer = sections.firstOrNull { s -> s is AdapterViewSections.Offer }
                        // Any existing Offer section is always removed first, whatever value
                        // arrived.
                        if (existingOffer != null) {
                            AnalyticsUtils.logEventNameForKibana(
                                requireContext(),
                                AdapterLogTagBuilder.build(StringBuilder(), logTag, " removeSections Offer")
                            )
                            netBankingAdapter?.removeSections(existingOffer)
                            sections.remove(existingOffer)
                        }
                        if (hasOffers != null && hasOffers) {
                            // A new, empty Offer section is added only when offers are flagged and
                            // offersList is null or empty. If offersList already has items, true
                            // ends with no Offer section at all.
                            if (offersList.isNullOrEmpty()) {
                                val newOffer = AdapterViewSections.Offer()
                                sections.add(newOffer)
                                AnalyticsUtils.logEventNameForKibana(
                                    requireContext(),
                                    AdapterLogTagBuilder.build(StringBuilder(), logTag, " addSection Offer")
                                )
                                netBankingAdapter?.addSection(newOffer)
                            }
                        }
                    }
                }
            }
        }
    }
}
