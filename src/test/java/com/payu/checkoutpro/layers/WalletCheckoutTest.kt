package com.payu.checkoutpro.layers

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.datastore.core.g0
import androidx.datastore.migrations.a
import androidx.lifecycle.ViewModelProvider
import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.UserAccountInfo
import com.payu.india.Model.Olw.FlagPair
import com.payu.india.Model.S
import com.payu.india.Model.WalletBalance
import com.payu.phonepe.h
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.model.models.SnackBarModel
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.f
import com.payu.ui.view.fragments.olw.StatusBottomSheetFragment
import com.payu.ui.viewmodel.PaymentViewModel2
import okhttp3.internal.platform.l
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import paymentserver.PaymentServer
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
    fun statusFetchSetsTheWallet() {
        val got = ArrayList<OlwPaymentOption?>()
        val option = OlwPaymentOption()
        val status = S().apply { J = WalletBalance().apply { e = FlagPair().apply { firstFlag = true; secondFlag = true }; b = "300" } }
        g0(2, option, { o: OlwPaymentOption? -> got.add(o) }).invoke(status)
        assertTrue(option.isMPinSet && option.customerRegistered)
        assertEquals(listOf("300", 1), listOf(option.balance, option.fetchedStatus))
        assertSame(option, got.single())

        g0(2, option, { o: OlwPaymentOption? -> got.add(o) }).invoke(S().apply { J = WalletBalance().apply { d = "No wallet" } })
        assertEquals(listOf(false, false, "", 0, "No wallet"),
            listOf(option.isMPinSet, option.customerRegistered, option.balance, option.fetchedStatus, option.errorMessage))
    }

    @Test
    fun choosingTheWalletGoesToMPinAddMoneyPayOrError() {
        val toSet = wallet(true, false, "600")
        g0(5, vm, app).invoke(toSet)
        assertEquals(Pair(MPinAction.SETMPIN, toSet), vm.mPinActionEvent.value)
        assertEquals(listOf(true, "OLW Bank", PaymentType.OLW), listOf(vm.showLoader.value, toSet.bankName, toSet.paymentType))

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
        g0(5, vm, app).invoke(OlwPaymentOption().apply { fetchedStatus = 0; errorMessage = "down" })
        assertEquals("Please try again", (vm.p.value as SnackBarModel).message)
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
    fun setMPinGoesThroughTheServerToItsSheet() {
        val server = PaymentServer(0)
        try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            packageInfo.applicationInfo!!.metaData = Bundle().apply { putString("payu_web_service_url", "http://localhost:${server.port}") }
            shadowOf(app.packageManager).installPackage(packageInfo)
            l.configureServiceUrls(Robolectric.buildActivity(android.app.Activity::class.java).get())
            val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, android.content.Intent(app, CheckoutActivity::class.java)
                .putExtra("paymentType", PaymentType.NB).putParcelableArrayListExtra("allBanksList", ArrayList())).setup().get()
            val vm = ViewModelProvider(checkout).get(PaymentViewModel2::class.java)
            vm.loggedInUserLiveData.value = "9000000001"
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-42")
            fun setMPin(mPin: String): OlwPaymentOption {
                val option = OlwPaymentOption().apply { bankName = "OLW Bank"; balance = "900" }
                vm.bottomSheetFragment.value = null
                vm.setMPin(option, "123456", mPin)
                repeat(100) { if (vm.showLoader.value == true) { Thread.sleep(30); idle() } }
                return option
            }
            val option = setMPin("1234")
            assertEquals("1234", server.mPins["9000000001"])
            assertTrue(option.isMPinSet)
            val sheet = vm.bottomSheetFragment.value as StatusBottomSheetFragment
            assertEquals(listOf("MPIN set for 9000000001", true), listOf(sheet.statusData!!.title, sheet.statusData!!.isSetMPinSuccess))
            assertEquals("dev-42", InternalConfig.deviceId)
            assertSame(sheet, checkout.supportFragmentManager.findFragmentByTag(CheckoutActivity.STATUS_SHEET_TAG))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(option), paid.map { it.paymentOption })

            setMPin("12")
            assertEquals("The MPIN has 4 digits", vm.errorMessage.value)
            assertNull(vm.bottomSheetFragment.value)

            server.stop()
            val failed = setMPin("1234")
            val failure = (vm.bottomSheetFragment.value as StatusBottomSheetFragment).statusData!!
            assertEquals(listOf("Facing an issue while setting up the MPIN", false, false),
                listOf(failure.title, failure.isSetMPinSuccess, failed.isMPinSet))
        } finally {
            server.stop()
            h.SINGLETON.b("https://info.payu.in/merchant/postservice.php?form=2")
        }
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
