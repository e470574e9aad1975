package com.payu.ui.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.text.Editable
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.view.fragments.olw.OlwLoaderState

/**
 * The checkout activity's state, shared by its screens: the selected option and the amount to pay,
 * offers, login, and the screens and sheets to open.
 */
class PaymentViewModel2(application: Application) : AndroidViewModel(application) {
    val screenLevel = MutableLiveData<String>()
    val payableAmount = MutableLiveData<Double?>()
    val paymentOptionLiveData = MutableLiveData<PaymentOption?>()
    var selectedPaymentOption: PaymentOption? = null
    val fragmentEvent = MutableLiveData<Event<Pair<Fragment, String>>>()
    val optionListEvent = MutableLiveData<Event<Pair<ArrayList<PaymentOption>?, PaymentType>>>()
    val forcePaymentSelected = MutableLiveData(false)

    val changeOfferViewVisible = MutableLiveData<Boolean>()
    val validOfferAmount = MutableLiveData<Event<Boolean>>()
    val offerFailureEvent = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val userSelectedOfferRemoved = MutableLiveData<Boolean>()
    val offerChangeEvent = MutableLiveData<Event<Boolean>>()
    val skuOfferEvent = MutableLiveData<Event<Boolean>>()
    val skuBottomSheetEvent = MutableLiveData<Boolean>()
    val mcpEvent = MutableLiveData<Boolean>()
    val tpvAccountEvent = MutableLiveData<Boolean>()

    val vaultPhoneText = MutableLiveData<String?>()
    val loggedInUserLiveData = MutableLiveData<Any?>()
    val userLoggedInEvent = MutableLiveData<Boolean>()
    val loginTimerText = MutableLiveData<String?>()
    val loginSettingsEvent = MutableLiveData<Event<Boolean>>()
    val chromeTabLoginEvent = MutableLiveData<Boolean>()
    val loaderState = MutableLiveData<OlwLoaderState>()
    val fetchOlwCardsEvent = MutableLiveData<Event<Boolean>>()

    val bottomSheetExpansionState = MutableLiveData<Boolean>()
    val hideBottomSheetEvent = MutableLiveData<Boolean>()
    val closeBottomSheetEvent = MutableLiveData<Boolean>()
    val scanPayMandateEvent = MutableLiveData<Boolean>()
    val scanPayEvent = MutableLiveData<Boolean>()

    /** The OTP read from an SMS, its state (0: waiting for an OTP) and the timer that limits the wait. */
    val logTag = "PaymentViewModel2"
    val otpText = MutableLiveData<Editable>()
    val otpState = MutableLiveData<Int>()
    var otpTimer: CountDownTimer? = null

    private fun amount() = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()

    /** Selects [option] (null clears it); with [isValidate] the offer in force is checked against it. */
    fun updateSelectedOption(option: PaymentOption?, isValidate: Boolean) {
        selectedPaymentOption = option
        InternalConfig.isPaymentOptionSelected = option != null
        paymentOptionLiveData.value = option
        val offer = InternalConfig.selectedOfferInfo
        if (isValidate && option != null && offer != null) {
            if (offer.failureReason == null) validOfferAmount.value = Event(true)
            else offerFailureEvent.value = Pair(Event(true), offer.failureReason)
        }
    }

    /** The amount with a convenience fee and its tax. */
    fun updateAmountDetails(
        totalAmount: Double?,
        isSI: Boolean = false,
        liveCfAmount: Double?,
        liveCfGstAmount: Double?,
        fetchingLiveCf: Boolean = false,
        isUserSelectedEMI: Boolean = false
    ) {
        payableAmount.value = totalAmount?.plus((liveCfAmount ?: 0.0) + (liveCfGstAmount ?: 0.0))
    }

    /** The amount with the option's additional charge and its GST. */
    fun updateAmountDetails(
        totalAmount: Double?,
        additionalCharge: Double?,
        gstAmount: Double?,
        gstPercentage: Double?,
        isSI: Boolean = false,
        fetchingLiveCf: Boolean = false,
        isUserSelectedEMI: Boolean = false
    ) {
        payableAmount.value = totalAmount?.plus((additionalCharge ?: 0.0) + (gstAmount ?: 0.0))
    }

    fun updateFees(totalAmount: Double?, convenienceFees: Double?, taxValue: Double?, isOfferSelected: Boolean) =
        updateAmountDetails(totalAmount, liveCfAmount = convenienceFees, liveCfGstAmount = taxValue, isUserSelectedEMI = isOfferSelected)

    /** Back to the payment's amount, less the instant discount when [hasInstantDiscount]. */
    fun resetAmountDetails(isSI: Boolean, hasInstantDiscount: Boolean) {
        val discount = if (hasInstantDiscount) InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0 else 0.0
        payableAmount.value = amount()?.minus(discount)
    }

    /** Takes the option's fee as the live fee of its bank, then prices the option with it. */
    fun fetchConvenienceFee(category: String?, bankCode: String?, paymentOption: PaymentOption) {
        val fee = CFManager.getCFandTaxAmountFromFeeComb(paymentOption.feeCombinations)
        if (bankCode != null && fee != null) CFManager.putLiveCF(bankCode, paymentOption, fee)
        paymentOptionLiveData.value = paymentOption
    }

    fun showFragment(fragment: Fragment, tag: String, paymentType: PaymentType) {
        fragmentEvent.value = Event(Pair(fragment, tag))
    }

    /** Opens [optionList] as a list of its own, one level below the current one. */
    fun showOptionList(optionList: ArrayList<PaymentOption>?, paymentType: PaymentType) {
        OfferFilterManager.paymentStack.push(paymentType)
        optionListEvent.value = Event(Pair(optionList, paymentType))
    }

    fun showChangeOfferView(show: Boolean, showLoader: Boolean = false) {
        changeOfferViewVisible.value = show
    }

    fun clearUserSelectedOffer() {
        InternalConfig.userSelectedOfferInfo = null
    }

    /** Applies the user's offer again and says whether an offer is now in force. */
    fun updateOffer() {
        applyUserSelectedOffer()
        offerChangeEvent.value = Event(InternalConfig.selectedOfferInfo != null)
    }

    fun openSkuBottomSheet(show: Boolean) {
        skuBottomSheetEvent.value = show
    }

    fun getPhoneNumber(): String? = loggedInUserLiveData.value as? String

    fun getTpvAccountList(): ArrayList<Any>? = InternalConfig.userAccountInfoList

    fun openLoginSettings() {
        loginSettingsEvent.value = Event(true)
    }

    fun fetchOlwUserCards() {
        fetchOlwCardsEvent.value = Event(true)
    }

    companion object {
        /** The offer that the user chose becomes the offer in force. */
        @JvmStatic
        fun applyUserSelectedOffer() {
            InternalConfig.selectedOfferInfo = InternalConfig.userSelectedOfferInfo
        }
    }
}
