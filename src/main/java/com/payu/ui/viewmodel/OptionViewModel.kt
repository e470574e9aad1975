package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.Utils

/**
 * One payment option list: the options of one payment type (or the offers), what is selected on
 * it, and the events of its rows and sections.
 */
@Suppress("UNCHECKED_CAST")
class OptionViewModel(application: Application, arguments: HashMap<String, Any>) : AndroidViewModel(application) {
    val paymentType = arguments["paymentType"] as? PaymentType
    val paymentState = arguments["paymentState"] as? PaymentState
    var paymentOptionList: ArrayList<PaymentOption>? = arguments["allBanksList"] as? ArrayList<PaymentOption>
    private val offersList = arguments["offersList"] as? ArrayList<PaymentOption>
    private val isSkuOffer = arguments["isSkuOffer"] == true

    /** A list opened from another list (an EMI bank's plans) is the third level. */
    val isL3View = OfferFilterManager.paymentStack.isNotEmpty()
    var isTopItemSelected = false
    var isBottomItemSelected = false
    var selectedOption: PaymentOption? = null

    val bankListData = MutableLiveData<ArrayList<*>?>()
    val allBanksText = MutableLiveData<String?>()
    val allBanksIcon = MutableLiveData<Int?>()
    val offersListData = MutableLiveData<ArrayList<*>?>()
    val skuOffersListData = MutableLiveData<ArrayList<*>?>()
    val emptyListLiveData = MutableLiveData<Boolean>()
    val loaderEvent = MutableLiveData<Event<Boolean>>()
    val bankErrorEvent = MutableLiveData<PaymentOption?>()
    val resetBankSelection = MutableLiveData<Boolean>()
    val clearSelectionEvent = MutableLiveData<Boolean>()
    val selectedBankIndex = MutableLiveData<Int>()
    val refreshRecyclerEvent = MutableLiveData<Boolean>()
    val hideSearchView = MutableLiveData<Boolean>()
    val searchHeaderHidden = MutableLiveData<Boolean>()
    val summaryText = MutableLiveData<String?>()
    val otmDetailsEvent = MutableLiveData<Boolean>()
    val emiOptionEvent = MutableLiveData<Boolean>()
    val upiCollectEvent = MutableLiveData<Boolean>()
    val showTezOmni = MutableLiveData<Boolean>()
    val showOfferInUpiCollect = MutableLiveData<Boolean>()
    val offersAvailable = MutableLiveData<Boolean?>()

    val offerUpdated = MutableLiveData<Boolean>()
    val offerChangeEvent = MutableLiveData<Event<Boolean>>()
    val skuOfferEvent = MutableLiveData<Boolean>()
    val removeOfferEvent = MutableLiveData<Boolean>()
    val removeOffersEvent = MutableLiveData<Boolean>()
    val userSelectedOfferUpdate = MutableLiveData<Boolean>()
    val proceedToCfEvent = MutableLiveData<PaymentOption?>()
    val fetchCfEvent = MutableLiveData<PaymentOption?>()
    val snackBarMessage = MutableLiveData<String>()
    val upiLoginEvent = MutableLiveData<Boolean>()
    val skuUpiLoginLiveData = MutableLiveData<Boolean>()
    val spdqUpiLoginLiveData = MutableLiveData<Boolean>()
    val pendingVerificationHeader = MutableLiveData<Boolean>()
    val loaderData = MutableLiveData<Boolean>()
    val appInvokeEvent = MutableLiveData<Boolean>()
    val forcePaymentBannerVisibility = MutableLiveData<Boolean>()
    val olwPaymentEvent = MutableLiveData<Boolean>()
    val siMandateEvent = MutableLiveData<Boolean>()
    val bottomSheetExpansionState = MutableLiveData<Boolean>()

    init {
        if (!offersList.isNullOrEmpty()) {
            (if (isSkuOffer) skuOffersListData else offersListData).value = offersList
        } else {
            updatePaymentOptions(paymentType)
        }
        if (paymentType == PaymentType.EMI) emiOptionEvent.value = true
        if (paymentType == PaymentType.SI && SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true) otmDetailsEvent.value = true
    }

    /**
     * Publishes the list; a net banking list heads its banks with "All banks" and a search box, a
     * list with UPI collect codes gets its UPI ID card, and an EMI bank's plans their summary.
     */
    fun updatePaymentOptions(paymentType: PaymentType?) {
        Utils.paymentOptionList = paymentOptionList
        val isNb = paymentType == PaymentType.NB && !paymentOptionList.isNullOrEmpty()
        if (isNb) {
            allBanksText.value = getApplication<Application>().getString(R.string.payu_all_banks)
            allBanksIcon.value = R.drawable.payu_placeholder
        }
        searchHeaderHidden.value = !isNb
        hideSearchView.value = isNb && Utils.getOtherBanksList().isEmpty()
        val hasCollect = listOf("UPI", "UPITPV", "TEZOMNI").any { Utils.isPaymentOptionAvailable(paymentOptionList, it) }
        if (hasCollect) {
            upiCollectEvent.value = true
            showTezOmni.value = Utils.isPaymentOptionAvailable(paymentOptionList, "TEZOMNI")
            showOfferInUpiCollect.value = InternalConfig.selectedOfferInfo != null
        }
        if (paymentType == PaymentType.EMI && isL3View) summaryText.value = getApplication<Application>().getString(R.string.payu_select_installment)
        bankListData.value = paymentOptionList
        paymentOptionList?.firstOrNull { it.isBankDown }?.let { bankErrorEvent.value = it }
        if (InternalConfig.selectedOfferInfo != null) offersAvailable.value = true
    }

    /** Lists the options again, with the loader shown meanwhile. */
    fun refreshPaymentOptions(paymentType: PaymentType) {
        loaderData.value = true
        updatePaymentOptions(paymentType)
        loaderData.value = false
    }

    /** Selects [option] on this list; null clears the selection of its rows. */
    fun selectPaymentOption(option: PaymentOption?) {
        selectedOption = option
        if (option == null) resetBankSelection.value = true
    }

    /** Nothing to list: nothing stays selected. */
    fun handleEmptyList() {
        selectedOption = null
        isTopItemSelected = false
        isBottomItemSelected = false
    }

    /**
     * The offers fetched that name [option], tapped on the offers list, are the user's own offer (an SKU
     * offer if one of them is one), which the list puts in force.
     */
    fun chooseOffer(option: PaymentOption) {
        val offers = (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.offerDetails
        InternalConfig.userSelectedOfferInfo = SelectedOfferInfo().apply {
            offers?.payuOfferArrayList.orEmpty().filter { option.bankCode in it.bankCodes }.forEach { offerMap[it.offerKey] = it }
            offers?.payuSkuOfferList.orEmpty().filter { option.bankCode in it.bankCodes }.forEach { offerMap[it.offerKey] = it; isSkuOffer = true }
        }
        userSelectedOfferUpdate.value = true
    }

    /** Drops the offer in force; with [showOfferSection] the list keeps a place for offers. */
    fun resetOffers(showOfferSection: Boolean) {
        InternalConfig.selectedOfferInfo = null
        offersAvailable.value = showOfferSection
        clearSelectionEvent.value = true
    }
}
