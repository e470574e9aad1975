/*
 * Tests offer selection for a CheckoutViewModel and the static field selectors in
 * OptionFieldSelector. Offer results are passed through g0 with one shared Ref holder. After each
 * call the test reads the holder's element and InternalConfig.appliedCouponOfferKey, so each call
 * overwrites what the previous one set.
 */
package com.payu.checkoutpro.layers

import android.os.Looper
import androidx.datastore.core.g0
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.base.models.UserAccountInfo
import com.payu.ui.viewmodel.CheckoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** The offers role and the option field selectors of the checkout. */
@RunWith(RobolectricTestRunner::class)
class WalletCheckoutTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = CheckoutViewModel(app)

    @Before
    fun checkout() {
        // Not a UPI option, so the UPI package selector gives an empty string for it and the
        // bank-or-package selector gives its bank name.
        vm.selectedPaymentOption = OlwPaymentOption().apply { bankName = "OLW Bank"; paymentType = PaymentType.OLW }
    }

    @Test
    fun offersChooseTheFirstRegularThenRewardThenSkuOffer() {
        val chosen = Ref.ObjectRef<OfferInfo?>()
        val first = OfferInfo("o1", "10% off", "")
        val reward = OfferInfo("r1", "Cashback", "")
        val sku = OfferInfo("s1", "Item offer", "")
        // With regular offers present, the first regular entry is expected to win and its key to
        // become the applied coupon key. The change-offer view turns visible once the main looper
        // runs.
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuOfferArrayList = arrayListOf(first, reward); payuRewardOfferArrayList = arrayListOf(reward) })
        assertEquals(listOf(first, "o1"), listOf(chosen.element, InternalConfig.appliedCouponOfferKey))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.changeOfferViewVisible.value)
        // With no regular offers the reward entry is expected. With only a SKU list, the SKU offer
        // is expected.
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuOfferArrayList = arrayListOf(); payuRewardOfferArrayList = arrayListOf(reward) })
        assertSame(reward, chosen.element)
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuSkuOfferList = arrayListOf(sku) })
        assertSame(sku, chosen.element)
        // A null result is expected to clear both the choice and the applied key.
        g0(4, chosen, vm).invoke(null)
        assertEquals(listOf(null, null), listOf(chosen.element, InternalConfig.appliedCouponOfferKey))
    }

    @Test
    fun fieldSelectors() {
        // The setter takes any value. A String is stored, and a non-String such as 7 leaves the
        // device id null.
        OptionFieldSelector.deviceIdSetter.invoke("dev-1")
        assertEquals("dev-1", InternalConfig.deviceId)
        OptionFieldSelector.deviceIdSetter.invoke(7)
        assertNull(InternalConfig.deviceId)
        val upi = UPIOption().apply { packageName = "com.upi.app"; bankName = "UPI Bank" }
        val account = UserAccountInfo().apply { accountDetails = UserAccountInfo.AccountDetails().apply { beneficiaryAccountNumber = "0012"; beneficiaryIfsc = "HDFC0001" } }
        // Missing fields read as empty strings rather than null. The non-UPI option has no
        // package, and the account with no details has no number.
        assertEquals(listOf("com.upi.app", "", "0012", "HDFC0001", "", "com.upi.app", "OLW Bank"), listOf(
            OptionFieldSelector.upiPackageName(upi), OptionFieldSelector.upiPackageName(vm.selectedPaymentOption),
            OptionFieldSelector.accountNumber(account), OptionFieldSelector.beneficiaryIfsc(account),
            OptionFieldSelector.accountNumber(UserAccountInfo()), OptionFieldSelector.upiPackageOrBankName(upi),
            OptionFieldSelector.bankNameOrUpiPackage(vm.selectedPaymentOption)))
    }
}
