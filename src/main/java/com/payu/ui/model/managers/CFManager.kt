package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations
import com.payu.base.models.PaymentOption

/**
 * Convenience fees (CF) and their tax: from an option's fee combinations, and the live ones fetched
 * for a bank code. A payment mode prices live once a live fee is held for it.
 */
object CFManager {
    private val liveFees = HashMap<String, Pair<Double, Double>>()
    val liveModes = HashSet<String>()

    fun getCFandTaxAmountFromFeeComb(feeCombinations: FeeCombinations?): Pair<Double, Double>? =
        feeCombinations?.convenienceFeeCharges?.firstOrNull()?.let { Pair(it.baseFee, it.taxAmount) }

    fun getCFandTaxAmount(bankCode: String): Pair<Double, Double>? = liveFees[bankCode]

    fun getPaymentModeNameForCF(option: PaymentOption): String? = option.paymentType?.name

    fun putLiveCF(bankCode: String, option: PaymentOption, cfAndTax: Pair<Double, Double>) {
        liveFees[bankCode] = cfAndTax
        getPaymentModeNameForCF(option)?.let { liveModes.add(it) }
    }
}
