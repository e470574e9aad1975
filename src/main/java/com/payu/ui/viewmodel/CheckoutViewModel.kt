package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import androidx.datastore.core.U
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.checkoutpro.layers.OlwMpinResultHandler
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.SnackBarModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.olw.OlwLoaderState

/**
 * The checkout activity's state, shared by its screens: the selected option and the amount to pay,
 * offers, login, and the screens and sheets to open.
 */
class CheckoutViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val app: Application = application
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

    val showLoader = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val infoMessage = MutableLiveData<String?>()
    val bottomSheetFragment = MutableLiveData<Any?>()
    /** The step where the user sets the wallet's MPIN. */
    val mPinActionEvent = MutableLiveData<Pair<MPinAction, OlwPaymentOption>>()
    @JvmField val snackBarEvent = MutableLiveData<SnackBarModel>()
    /** The bottom sheet to open (its id) with its data. */
    @JvmField val openBottomSheetEvent = MutableLiveData<Pair<Int, Any?>>()
    /** The offer that the global-vault OTP is for. */
    @JvmField var vaultOtpOffer: OfferInfo? = null
    /** The OTP read from an SMS, its state (0: waiting for an OTP) and the timer that limits the wait. */
    val logTag = "CheckoutViewModel"
    val otpText = MutableLiveData<Editable>()
    val otpState = MutableLiveData<Int>()
    var otpTimer: CountDownTimer? = null

    init {
        // A checkout starts with no option selected.
        InternalConfig.isPaymentOptionSelected = false
        // A user who logged in to the vault before is logged in again, and TPV accounts are listed.
        Utils.getGlobalVaultStoredUserToken(application).second?.let {
            loggedInUserLiveData.value = it
            userLoggedInEvent.value = true
        }
        if (!InternalConfig.userAccountInfoList.isNullOrEmpty()) tpvAccountEvent.value = true
    }

    private fun amount() = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()

    /**
     * Selects [option] (null clears it); with [isValidate] the offer in force is checked against it:
     * it fails, saying why, when each of its offers names the bank codes that it holds for and none
     * names the option's.
     */
    fun updateSelectedOption(option: PaymentOption?, isValidate: Boolean) {
        selectedPaymentOption = option
        InternalConfig.isPaymentOptionSelected = option != null
        paymentOptionLiveData.value = option
        val offer = InternalConfig.selectedOfferInfo
        if (isValidate && option != null && offer != null) {
            offer.failureReason = app.getString(R.string.payu_offer_not_applicable_on_this).takeIf { !holdsFor(offer, option) }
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
        userSelectedOfferRemoved.value = true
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

    fun getMobileNumber(): String? = getPhoneNumber()

    /** Pays with [option] as it stands. */
    fun pay(option: PaymentOption) {
        SdkUiInitializer.apiLayer?.updatePaymentState(PaymentModel(option, null), null)
    }

    /** Pays with the wallet, whose balance covers the amount. */
    fun payFromBalance(option: OlwPaymentOption) = pay(option)

    /** Adds the money that the wallet lacks to the payment. */
    fun addMoneyAndPay(option: OlwPaymentOption) = addMoneyAndPay(option, false)

    /** Pays with the wallet, loading what its balance lacks of the amount; [afterMPinSet] once its MPIN was just set. */
    fun addMoneyAndPay(option: OlwPaymentOption, afterMPinSet: Boolean) {
        val lacking = (amount() ?: 0.0) - (option.balance.toDoubleOrNull() ?: 0.0)
        option.loadAmount = String.format(java.util.Locale.US, "%.2f", lacking)
        pay(option)
    }

    /** Opens the step for the MPIN [action] of the wallet [option]. */
    fun showMPinAction(context: Context, action: MPinAction, option: OlwPaymentOption) {
        mPinActionEvent.value = Pair(action, option)
    }

    /**
     * Sets the wallet's MPIN that the user entered with the OTP: the device id goes with them to the
     * OLW api, and the answer opens the success or the failure sheet.
     */
    fun setMPin(option: OlwPaymentOption, otp: String, mPin: String) {
        val layer = SdkUiInitializer.apiLayer as? PayUbizApiLayer ?: return
        showLoader.value = true
        val flow = MPinAction.SETMPIN.name
        val onResult = OlwMpinResultHandler(this, U({ option.isMPinSet = true }, 0), option, {}, U({ showLoader.value = false }, 0), flow)
        OlwMpinResultHandler(flow, getMobileNumber() ?: "", otp, mPin, layer, onResult)
            .invoke(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
    }

    /** Applies [offer], found among the offers fetched, as the payment's coupon and the offer in force (applied by itself, an SKU offer if fetched as one). */
    fun autoApplyOffer(offer: OfferInfo?) {
        InternalConfig.setAppliedCouponOfferKey(offer?.offerKey)
        InternalConfig.selectedOfferInfo = offer?.let {
            SelectedOfferInfo().apply {
                offerMap[it.offerKey] = it
                isAutoApply = true
                isSkuOffer = (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.offerDetails?.payuSkuOfferList?.contains(it) == true
            }
        }
        offerChangeEvent.value = Event(offer != null)
    }

    fun getTpvAccountList(): ArrayList<Any>? = InternalConfig.userAccountInfoList

    fun openLoginSettings() {
        loginSettingsEvent.value = Event(true)
    }

    fun fetchOlwUserCards() {
        fetchOlwCardsEvent.value = Event(true)
    }

    companion object {
        /** Clears what [flags] names (bit 0 the loader, bit 1 the error, bit 2 the info message; 255 all). */
        @JvmStatic
        fun clearStatus(viewModel: CheckoutViewModel, flags: Int) {
            if (flags and 1 != 0) viewModel.showLoader.value = false
            if (flags and 2 != 0) viewModel.errorMessage.value = ""
            if (flags and 4 != 0) viewModel.infoMessage.value = ""
        }

        /** Whether [offer] holds for [option]: it has no offers, or one that names no bank codes or the option's. */
        @JvmStatic
        fun holdsFor(offer: SelectedOfferInfo, option: PaymentOption) =
            offer.offerMap.isEmpty() || offer.offerMap.values.any { it.bankCodes.isEmpty() || option.bankCode in it.bankCodes }

        /** The offer that the user chose becomes the offer in force. */
        @JvmStatic
        fun applyUserSelectedOffer() {
            InternalConfig.selectedOfferInfo = InternalConfig.userSelectedOfferInfo
        }
    }
}
