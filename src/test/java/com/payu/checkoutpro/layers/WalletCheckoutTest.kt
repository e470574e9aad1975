package com.payu.checkoutpro.layers

import android.os.Looper
import androidx.datastore.core.g0
import androidx.datastore.migrations.a
import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.UserAccountInfo
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.view.fragments.f
import com.payu.ui.view.fragments.olw.StatusBottomSheetFragment
import com.payu.ui.viewmodel.PaymentViewModel2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.jvm.internal.Ref

/** The wallet (OLW), offers, Sodexo and global-vault roles of the checkout, on the app's api layer. */
@RunWith(RobolectricTestRunner::class)
class WalletCheckoutTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = PaymentViewModel2(app)
    private val paid = ArrayList<PaymentModel>()

    @Before
    fun checkout() {
        SdkUiInitializer.apiLayer = object : CheckoutApiLayer(PayUPaymentParams().apply { amount = "500" }, com.google.firebase.platforminfo.DelegatingCallback(null, 0)) {
            override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) { paid.add(paymentModel) }
        }
        vm.selectedPaymentOption = OlwPaymentOption().apply { bankName = "OLW Bank"; paymentType = PaymentType.OLW }
    }

    @After
    fun clear() {
        SdkUiInitializer.apiLayer = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun wallet(registered: Boolean, mPinSet: Boolean, balance: String) =
        OlwPaymentOption().apply { customerRegistered = registered; isMPinSet = mPinSet; this.balance = balance; fetchedStatus = 1 }

    @Test
    fun choosingTheWalletGoesToAddMoneyPayOrError() {
        val short = wallet(true, false, "100")
        g0(5, vm, app).invoke(short)
        assertEquals("400.00", short.loadAmount)
        val enough = wallet(true, true, "600")
        g0(5, vm, app).invoke(enough)
        assertNull(enough.loadAmount)
        val equal = wallet(true, true, "500")
        g0(5, vm, app).invoke(equal)
        assertEquals("0.00", equal.loadAmount)
        assertEquals(listOf(short, enough, equal), paid.map { it.paymentOption })

        g0(5, vm, app).invoke(wallet(false, false, "0"))
        assertEquals("This number is not registered with OLW Bank", vm.paymentOptionLiveData.value!!.error)
        assertEquals(3, paid.size)
    }

    @Test
    fun mPinStatusSheetCloses() {
        val sheet = StatusBottomSheetFragment().apply { t = vm }
        var dismissed = 0
        fun close(balance: String, success: Boolean, action: (() -> Unit)?) = OlwPaymentOption().also {
            it.balance = balance
            sheet.statusData = SimpleStatusBottomSheetData("t", "s", 0, 0, 3000L, success, it) { dismissed++ }.apply { postDelayAction = action }
            a(5, sheet, sheet.statusData).invoke()
        }
        val rich = close("750.5", true, null)
        val poor = close("100", true, null)
        assertEquals(listOf(rich, poor), paid.map { it.paymentOption })
        assertEquals(listOf(null, "400.00"), listOf(rich.loadAmount, poor.loadAmount))
        var ran = false
        close("900", true) { ran = true }
        close("900", false, null)
        assertTrue(ran)
        assertEquals(listOf(2, 4), listOf(paid.size, dismissed))
    }

    @Test
    fun offersSodexoAmountAndVaultTimer() {
        val chosen = Ref.ObjectRef<OfferInfo?>()
        val first = OfferInfo("o1", "10% off", "")
        val reward = OfferInfo("r1", "Cashback", "")
        val sku = OfferInfo("s1", "Item offer", "")
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuOfferArrayList = arrayListOf(first, reward); payuRewardOfferArrayList = arrayListOf(reward) })
        assertEquals(listOf(first, "o1"), listOf(chosen.element, InternalConfig.appliedCouponOfferKey))
        idle()
        assertEquals(true, vm.changeOfferViewVisible.value)
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuOfferArrayList = arrayListOf(); payuRewardOfferArrayList = arrayListOf(reward) })
        assertSame(reward, chosen.element)
        g0(4, chosen, vm).invoke(FetchOfferDetails().apply { payuSkuOfferList = arrayListOf(sku) })
        assertSame(sku, chosen.element)
        g0(4, chosen, vm).invoke(null)
        assertEquals(listOf(null, null), listOf(chosen.element, InternalConfig.appliedCouponOfferKey))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val card = SodexoCardOption()
        val fragment = f().apply { u = vm }
        g0(3, card, fragment).invoke(250)
        g0(3, SodexoCardOption(), fragment).invoke(300)
        assertEquals("250.0", card.loadAmount)
        assertEquals(listOf(card), paid.map { it.paymentOption })

        a(6, vm, first).invoke()
        val firstTimer = vm.otpTimer!!
        a(6, vm, sku).invoke()
        assertEquals(listOf(Pair(com.payu.ui.f.globalvault_bottomsheet, null), sku, 0), listOf(vm.O.value, vm.A1, vm.otpState.value))
        assertFalse(shadowOf(firstTimer).hasStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, vm.otpState.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertEquals(1, vm.otpState.value)
    }

    @Test
    fun fieldSelectors() {
        OptionFieldSelector.deviceIdSetter.invoke("dev-1")
        assertEquals("dev-1", InternalConfig.deviceId)
        OptionFieldSelector.deviceIdSetter.invoke(7)
        assertNull(InternalConfig.deviceId)
        val upi = UPIOption().apply { packageName = "com.upi.app"; bankName = "UPI Bank" }
        val account = UserAccountInfo().apply { accountDetails = UserAccountInfo.AccountDetails().apply { beneficiaryAccountNumber = "0012"; beneficiaryIfsc = "HDFC0001" } }
        assertEquals(listOf("com.upi.app", "", "0012", "HDFC0001", "", "com.upi.app", "OLW Bank"), listOf(
            OptionFieldSelector.upiPackageName(upi), OptionFieldSelector.upiPackageName(vm.selectedPaymentOption),
            OptionFieldSelector.accountNumber(account), OptionFieldSelector.beneficiaryIfsc(account),
            OptionFieldSelector.accountNumber(UserAccountInfo()), OptionFieldSelector.upiPackageOrBankName(upi),
            OptionFieldSelector.bankNameOrUpiPackage(vm.selectedPaymentOption)))
    }
}
