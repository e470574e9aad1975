package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Helpers over payment options (their codes live in otherParams), amounts and dates. */
object Utils {
    private const val TOP_BANKS_COUNT = 4
    private val upiCollectCodes = listOf("UPI", "UPITPV")

    /** The option list on screen, in the server's order. */
    var paymentOptionList: ArrayList<PaymentOption>? = null

    private fun code(option: PaymentOption?) = (option?.otherParams as? HashMap<*, *>)?.get("bankCode") as? String

    fun getUpiCollectPaymentOption(list: ArrayList<PaymentOption>?): PaymentOption? = list?.firstOrNull { code(it) == "UPI" }

    fun isPaymentOptionAvailable(list: ArrayList<PaymentOption>?, code: String): Boolean = list?.any { code(it) == code } == true

    fun getPaymentModel(option: PaymentOption, flowState: PaymentFlowState) = PaymentModel(option, flowState)

    fun getValueFromPaymentOption(key: String, otherParams: HashMap<*, *>?): Any? = otherParams?.get(key)

    fun getBankCodeFromMap(otherParams: HashMap<*, *>): String? = otherParams["bankCode"] as? String

    /** The offer category of a payment gateway code: cards ("CC", "DC") are one category. */
    fun getCategoryForOffer(pg: String?): String? = when (val upper = pg?.uppercase()) {
        "CC", "DC" -> "CARD"
        else -> upper
    }

    /** An offer is in force. */
    val isOfferSelected: Boolean
        get() = InternalConfig.selectedOfferInfo != null

    fun isAdditionalChargePassedByMerchant(): Boolean =
        SdkUiInitializer.apiLayer?.payUPaymentParams?.additionalCharges != null

    fun isPricingLiveModeEnabled(paymentModeName: String?): Boolean = paymentModeName in CFManager.liveModes

    fun isEnachPayment(paymentType: PaymentType?): Boolean = paymentType == PaymentType.SI

    /** The vault token and phone number stored when the user logged in, or nulls. */
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        val preferences = context.getSharedPreferences("global_vault", Context.MODE_PRIVATE)
        return Pair(preferences.getString("token", null), preferences.getString("phone", null))
    }

    /** Keeps the vault [token] and [phone] of the user who logged in. */
    fun storeGlobalVaultUserToken(context: Context, token: String?, phone: String?) =
        context.getSharedPreferences("global_vault", Context.MODE_PRIVATE).edit().putString("token", token).putString("phone", phone).apply()

    /** The first banks that the payment details mark "top" (their otherParams' "category"). */
    fun getTopBankList(): ArrayList<PaymentOption?>? =
        paymentOptionList?.let { list -> ArrayList(list.filter { (it.otherParams as? HashMap<*, *>)?.get("category") == "top" }.take(TOP_BANKS_COUNT)) }

    fun getOtherBanksList(): ArrayList<PaymentOption> = getTopBankList().orEmpty().let { top -> ArrayList(paymentOptionList.orEmpty().filter { it !in top }) }

    /** The UPI apps (TEZOMNI, GPay's, among them), without the collect options. */
    fun getUpiIntentList(): ArrayList<PaymentOption> = ArrayList(paymentOptionList.orEmpty().filter { code(it) !in upiCollectCodes })

    fun formatAmount(amount: String?): String = amount?.toDoubleOrNull()?.let { String.format(Locale.US, "%.2f", it) } ?: ""

    fun getFormattedAmount(amount: Double, context: Context): String =
        context.getString(R.string.payu_amount_with_currency, formatAmount(amount.toString()))

    /** The date in another pattern, or null when it does not parse. */
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String? = try {
        date?.let { SimpleDateFormat(toPattern, Locale.US).format(SimpleDateFormat(fromPattern, Locale.US).parse(it)!!) }
    } catch (e: ParseException) {
        null
    }
}
