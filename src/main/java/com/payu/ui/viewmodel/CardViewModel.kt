package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.CardOption
import com.payu.base.models.CardType
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.Utils
import java.util.Calendar

/**
 * The card details screen: the card typed (its number, expiry, CVV and name) and its type, its EMI
 * plan, and the events of the screen's views.
 */
class CardViewModel(application: Application) : AndroidViewModel(application) {
    var cardType: CardType? = null
    var emiTenures: List<PaymentOption> = emptyList()
    /** The merchant's card kinds: each card scheme (its bank code) with its category ("category": CC or DC). */
    var cardKinds: List<PaymentOption> = emptyList()
    private var tenure: PaymentOption? = null
    private var number = ""
    private var expiry = ""
    private var cvv = ""
    private var name = ""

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
    /** The card number's error, and the expiry and CVV's error, shown under their row. */
    val cardNumberError = MutableLiveData<Boolean>()
    val expiryError = MutableLiveData<Boolean>()

    /** Checks what the fields hold: the card's type from its number, and Pay Now enabled when all is valid. */
    fun onCardDetailsChanged(number: String, expiry: String, cvv: String, name: String) {
        this.number = number.filter { it != ' ' }
        this.expiry = expiry
        this.cvv = cvv
        this.name = name
        val type = typeOf(this.number)
        if (type != cardTypeEvent.value) {
            cardTypeEvent.value = type
            cardCategory.value = (kind(type)?.otherParams as? HashMap<*, *>)?.get("category") as String?
        }
        payEnabled.value = isNumberValid() && isExpiryValid() && isCvvValid()
    }

    /** A focused row is highlighted; a row left with a mistake shows its error. */
    fun onFocusChanged(isCardNumber: Boolean, hasFocus: Boolean) {
        (if (isCardNumber) firstInputHighlight else secondInputHighlight).value = hasFocus
        if (hasFocus) return
        if (isCardNumber) cardNumberError.value = number.isNotEmpty() && !isNumberValid()
        else expiryError.value = expiry.isNotEmpty() && !isExpiryValid() || cvv.isNotEmpty() && !isCvvValid()
    }

    private fun typeOf(number: String): CardType? = when {
        number.startsWith("34") || number.startsWith("37") -> CardType.AMEX
        number.startsWith("4") -> CardType.VISA
        number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> CardType.MASTERCARD
        listOf("60", "65", "81", "82", "508").any { number.startsWith(it) } -> CardType.RUPAY
        else -> null
    }

    /** The merchant's kind of the card type [type]. */
    private fun kind(type: CardType?) = cardKinds.firstOrNull { it.bankCode == if (type == CardType.MASTERCARD) "MAST" else type?.name }

    /** A number of its type's length whose Luhn sum is a multiple of 10. */
    private fun isNumberValid(): Boolean {
        val lengths = when (typeOf(number)) {
            CardType.AMEX -> 15..15
            CardType.VISA -> 13..19
            null -> 12..19
            else -> 16..16
        }
        val digits = number.map { it - '0' }
        if (number.length !in lengths || digits.any { it !in 0..9 }) return false
        return digits.reversed().mapIndexed { i, d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0
    }

    /** MM/YY of a month not yet past. */
    private fun isExpiryValid(): Boolean {
        val (month, year) = EXPIRY.matchEntire(expiry)?.destructured?.let { (m, y) -> Pair(m.toInt(), 2000 + y.toInt()) } ?: return false
        val now = Calendar.getInstance()
        return month in 1..12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    private fun isCvvValid() = cvv.length == (if (typeOf(number) == CardType.AMEX) 4 else 3) && cvv.all { it.isDigit() }

    /**
     * The card as typed, on the chosen installment plan if any, else on [option] with its kind's bank
     * code; on a Sodexo option, a new Sodexo card.
     */
    fun cardOption(option: PaymentOption?): CardOption = ((tenure as? CardOption) ?: (if (option is SodexoCardOption) SodexoCardOption().apply { isNewCard = true } else CardOption()).apply {
        bankName = option?.bankName
        paymentType = option?.paymentType
        otherParams = kind(cardType)?.otherParams ?: option?.otherParams
        cardBinInfo = option?.cardBinInfo
    }).also {
        it.cardNumber = number
        it.expiryMonth = expiry.take(2)
        it.expiryYear = "20" + expiry.takeLast(2)
        it.cvv = cvv
        it.nameOnCard = name
    }

    /** Opens the EMI plans in a bottom sheet. */
    fun openEmiTenures() {
        emiTenureSheet.value = R.layout.payu_emi_tenures_bottom_sheet
    }

    /** The chosen plan is the card's: it names and highlights the installment and closes the sheet. */
    fun selectTenure(tenure: PaymentOption) {
        this.tenure = tenure
        installmentText.value = tenure.bankName
        installmentHighlight.value = true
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

    private companion object {
        val EXPIRY = Regex("(\\d{2})/(\\d{2})")
    }
}
