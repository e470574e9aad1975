/*
 * Supplies small stateless field extractors as (Any?) -> Any? functions, one per case index,
 * exposed as shared companion instances.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.UPIOption
import com.payu.base.models.UserAccountInfo

class OptionFieldSelector(private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // Runs only for its side effect: it stores the device id globally (null when not a
                // String) and returns Unit.
                InternalConfig.deviceId = value as? String
                Unit
            }
            // The safe cast returns an empty string for non-UPI input. Cases 2 to 5 use hard casts
            // and throw on the wrong type.
            1 -> (value as? UPIOption)?.packageName ?: ""
            2 -> (value as UserAccountInfo).accountDetails?.beneficiaryAccountNumber ?: ""
            3 -> (value as UserAccountInfo).accountDetails?.beneficiaryIfsc ?: ""
            // UPI options yield their package name, others their bankName; cases 4 and 5 compute
            // the same value.
            4 -> (value as PaymentOption).let { (it as? UPIOption)?.packageName ?: it.bankName }
            5 -> (value as PaymentOption).let { (it as? UPIOption)?.packageName ?: it.bankName }
            // Cases 6 and 7 ignore the input and return Unit.
            6 -> Unit // no-op
            else -> Unit // no-op
        }

    companion object {
        @JvmField val deviceIdSetter       = OptionFieldSelector(0)
        @JvmField val upiPackageName       = OptionFieldSelector(1)
        @JvmField val accountNumber        = OptionFieldSelector(2)
        @JvmField val beneficiaryIfsc      = OptionFieldSelector(3)
        @JvmField val upiPackageOrBankName = OptionFieldSelector(4)
        @JvmField val bankNameOrUpiPackage = OptionFieldSelector(5)
        @JvmField val offerDetailsIgnorer  = OptionFieldSelector(6)
        @JvmField val listIgnorer          = OptionFieldSelector(7)
    }
}
