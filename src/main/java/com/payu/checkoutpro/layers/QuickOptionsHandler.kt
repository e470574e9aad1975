/*
 * Updates the shared QuickOptionsUtils.quickOptionsList with a fetched balance and republishes it
 * to a listener. Case 0 rebuilds the first CLOSED_LOOP_WALLET entry around a SodexoCardOption.
 * Other indexes replace the first SODEXO entry with a mode built from the response. Both paths
 * wrap the whole list in a QuickOptionsModel and send it through a PayUApiResponse. When the list
 * is null, empty or lacks the type, the listener is never called.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.QuickOptionsUtils
import com.payu.india.Model.BalanceResponse

class QuickOptionsHandler(
    private val listener: (Any?) -> Unit,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (caseIndex) {

            // ── CLOSED_LOOP_WALLET: inject SodexoCardOption into the entry ──
            0 -> {
                val resultModel = result as? BalanceResponse
                QuickOptionsUtils.quickOptionsList?.let { list ->
                    if (list.isNotEmpty()) {
                        for ((index, paymentMode) in list.withIndex()) {
                            if (paymentMode.type == PaymentType.CLOSED_LOOP_WALLET) {
                                // The entry's first option is reused when it is a
                                // SodexoCardOption; otherwise a fresh one is used. Either way it
                                // is kept in the shared QuickOptionsUtils field.
                                QuickOptionsUtils.sodexoCardOption =
                                    if (paymentMode.optionDetail.isNullOrEmpty().not()) {
                                        paymentMode.optionDetail?.get(0) as? SodexoCardOption ?: SodexoCardOption()
                                    } else SodexoCardOption()
                                // fetchedStatus starts at 0 and becomes 1 only when a numeric
                                // balance is copied. "120.50" sets 1, while "NA" or null leaves 0
                                // and keeps the option's existing balance.
                                QuickOptionsUtils.sodexoCardOption.fetchedStatus = 0

                                // Balance is only taken when it is a number
                                if (resultModel?.balanceInfo?.balance.isNullOrEmpty().not()
                                    && resultModel?.balanceInfo?.balance?.toDoubleOrNull() != null
                                ) {
                                    QuickOptionsUtils.sodexoCardOption.balance = resultModel.balanceInfo.balance
                                    QuickOptionsUtils.sodexoCardOption.fetchedStatus = 1
                                }

                                // The entry's option list becomes a single-element list, dropping
                                // any other options it held.
                                val optionDetailList = ArrayList<PaymentOption>()
                                optionDetailList.add(QuickOptionsUtils.sodexoCardOption)
                                paymentMode.optionDetail = optionDetailList

                                list.set(index, paymentMode)

                                val quickOptionsModel = QuickOptionsModel().apply {
                                    quickOptionsList = QuickOptionsUtils.quickOptionsList
                                }
                                // Publish the updated quick options to the listener
                                val apiResponse = PayUApiResponse(listener, false, quickOptionsModel)
                                _COROUTINE.a.c = apiResponse
                                val responseListener = apiResponse.listener
                                _COROUTINE.a.f_2 = responseListener
                                // The listener gets the model holding the whole list, not just the
                                // changed entry.
                                responseListener?.invoke(apiResponse.response)
                                _COROUTINE.a.f_2 = null
                                // Only the first match is handled, so later entries of the same
                                // type stay unchanged.
                                break
                            }
                        }
                    }
                }
            }

            // ── SODEXO: replace entry with the updated model ────────────
            else -> {
                val resultModel = result as? BalanceResponse
                QuickOptionsUtils.quickOptionsList?.let { list ->
                    if (list.isNotEmpty()) {
                        for ((index, paymentMode) in list.withIndex()) {
                            if (paymentMode.type == PaymentType.SODEXO) {
                                // The entry is replaced by a new object. resultModel is null when
                                // result is not a BalanceResponse.
                                list[index] = QuickOptionsUtils.toSodexoPaymentMode(resultModel)
                                // Publishes the same way as case 0, then stops at the first SODEXO
                                // entry.
                                val quickOptionsModel = QuickOptionsModel().apply {
                                    quickOptionsList = QuickOptionsUtils.quickOptionsList
                                }
                                // Publish the updated quick options to the listener
                                val apiResponse = PayUApiResponse(listener, false, quickOptionsModel)
                                _COROUTINE.a.c = apiResponse
                                val responseListener = apiResponse.listener
                                _COROUTINE.a.f_2 = responseListener
                                responseListener?.invoke(apiResponse.response)
                                _COROUTINE.a.f_2 = null
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
