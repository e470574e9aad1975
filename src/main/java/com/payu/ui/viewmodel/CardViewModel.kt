package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.CardType
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.Utils

/** The card details screen: the card's type, its EMI plan, and the events of the screen's views. */
class CardViewModel(application: Application) : AndroidViewModel(application) {
    var cardType: CardType? = null
    var emiTenures: List<PaymentOption> = emptyList()

    val firstInputHighlight = MutableLiveData<Boolean>()
    val secondInputHighlight = MutableLiveData<Boolean>()
    val payEnabled = MutableLiveData<Boolean>()
    val clearCardDetails = MutableLiveData<Boolean>()
    val vpaTextColor = MutableLiveData<Int>()
    val maskVisible = MutableLiveData<Boolean>()
    val textToolTip = MutableLiveData<ToolTipModel?>()
    val savingAmount = MutableLiveData<Double?>()
    val imageToolTip = MutableLiveData<ToolTipModel?>()
    val cardHint = MutableLiveData<String?>()
    val emiTenureSheet = MutableLiveData<Int>()
    val closeEmiTenureSheet = MutableLiveData<Boolean>()
    val installmentText = MutableLiveData<String?>()
    val resetTenure = MutableLiveData<Boolean>()
    val tenurePlanInfoVisible = MutableLiveData<Boolean>()
    val tenurePlanInfo = MutableLiveData<String?>()
    val emiAmounts = MutableLiveData<Pair<Double?, Double?>?>()
    val installmentHighlight = MutableLiveData<Boolean>()
    val hideKeyboard = MutableLiveData<Boolean>()
    val cardCategory = MutableLiveData<String?>()
    val cardTypeEvent = MutableLiveData<CardType?>()
    val infoVisible = MutableLiveData<Boolean>()
    val fadeVisible = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    val loaderEvent = MutableLiveData<Event<Boolean>>()
    val inputBackground = MutableLiveData<Boolean>()
    val vpaDone = MutableLiveData<Boolean>()
    val vpaMaxLength = MutableLiveData<Int>()
    val vpaFocus = MutableLiveData<Boolean>()
    val offersVisible = MutableLiveData<Boolean>()

    /** Opens the EMI plans in a bottom sheet. */
    fun openEmiTenures() {
        emiTenureSheet.value = R.layout.payu_emi_tenures_bottom_sheet
    }

    /** The chosen plan names the installment and closes the sheet. */
    fun selectTenure(tenure: PaymentOption) {
        installmentText.value = tenure.bankName
        closeEmiTenureSheet.value = true
    }

    /** Shows the plan's monthly amount and interest, with the saving of a no-cost plan. */
    fun updateEmiDetails(
        amount: Double?,
        savingAmount: Double?,
        interestAmount: Double?,
        emiAmount: Double?,
        isNoCostEmi: Boolean,
        tenure: String?,
        bankCode: String?,
        isOfferApplied: Boolean
    ) {
        val app = getApplication<Application>()
        tenurePlanInfo.value = app.getString(R.string.payu_emi_plan_info, Utils.formatAmount(emiAmount?.toString()), Utils.formatAmount(interestAmount?.toString())) +
            (savingAmount?.let { " " + app.getString(R.string.payu_you_save, Utils.formatAmount(it.toString())) } ?: "")
        tenurePlanInfoVisible.value = true
    }
}
