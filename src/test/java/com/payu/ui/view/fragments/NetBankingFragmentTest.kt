package com.payu.ui.view.fragments


import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.payu.base.models.EMIOption
import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.commonui.model.widgets.PayuBottomSheetDialogFragment
import com.payu.ui.R
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetBankingFragmentTest : CheckoutTestSupport() {
    private val banks = arrayListOf(
        option("HDFC Bank", "HDFB"), option("ICICI Bank", "ICIB"), option("SBI", "SBIB"),
        option("Axis Bank", "AXIB"), option("Kotak Bank", "162B"), option("Yes Bank", "YESB")
    )

    @Before
    fun setUp() = reset()

    private fun CheckoutActivity.viewModel() = list().viewModel!!

    @Test
    fun opensWithItsArgumentsAndListsBanksInSections() {
        val activity = start(listArguments(banks, PaymentType.NB))
        // Top banks as tiles, then the "All banks" header over the other banks.
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "SBI", "Axis Bank", "All banks", "Kotak Bank", "Yes Bank"), activity.rows())
        assertEquals("L2 NB", activity.viewModel().screenLevel.value)
        assertEquals("Pay ₹1000.00", activity.amountText())

        val empty = start(listArguments(ArrayList(), PaymentType.NB))
        assertEquals(true, empty.list().optionViewModel!!.emptyListLiveData.value)
        assertEquals(emptyList<String>(), empty.rows())
    }

    @Test
    fun selectingABankUpdatesTheAmountAndTheSelection() {
        banks[4].apply { additionalCharge = 10.0; gstValue = 1.8; gstPercentageValue = 18.0 }
        banks[5].feeCombinations = FeeCombinations().apply { convenienceFeeCharges.add(FeeCombinations.ConvenienceFeeCharge(5.0, 0.9)) }
        val activity = start(listArguments(banks, PaymentType.NB))
        activity.clickRow("Kotak Bank")
        assertEquals("Pay ₹1011.80", activity.amountText())
        assertTrue(activity.list().optionViewModel!!.isBottomItemSelected)
        activity.clickRow("Kotak Bank")
        assertEquals("Pay ₹1000.00", activity.amountText())
        assertFalse(activity.list().optionViewModel!!.isBottomItemSelected)

        // The live convenience fee of a bank, fetched for it, prices it when it is selected.
        activity.list().optionViewModel!!.fetchCfEvent.value = banks[5]
        assertEquals("Pay ₹1005.90", activity.amountText())
        activity.clickRow("HDFC Bank")
        assertTrue(activity.list().optionViewModel!!.isTopItemSelected)
        activity.clickRow("Yes Bank")
        assertEquals("Pay ₹1005.90", activity.amountText())
    }

    @Test
    fun preAuthMandateShowsItsSheetWhoseButtonsCallTheirListeners() {
        val mandate = option("HDFC Mandate", "HDFCSI", PaymentType.SI)
        val activity = start(listArguments(arrayListOf(mandate), PaymentType.SI))
        params.payUSIParams = PayUSIParams().apply { isPreAuthTxn = true; paymentStartDate = "2026-01-01"; paymentEndDate = "2026-12-31" }
        activity.clickRow("HDFC Mandate")
        val sheet = activity.list().childFragmentManager.fragments.single() as RoundedCornerBottomSheet
        val view = sheet.view!!
        assertEquals("Up to ₹1000.00", view.findViewById<TextView>(R.id.tvMandateAmountValue).text.toString())
        assertEquals("01 Jan 2026 to 31 Dec 2026", view.findViewById<TextView>(R.id.tvValidityValue).text.toString())
        assertEquals("By proceeding, you agree to the Terms and Privacy Policy", view.findViewById<TextView>(R.id.tvPrivacyPolicy).text.toString())

        view.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(true, activity.viewModel().hideBottomSheetEvent.value)
        view.findViewById<Button>(R.id.btnProceed).performClick()
        idle()
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
        assertSame(mandate, activity.viewModel().selectedPaymentOption)
    }

    @Test
    fun offersValidateApplyRemoveAndTheChangeOfferView() {
        val activity = start(listArguments(banks, PaymentType.NB))
        val fragment = activity.list()
        val viewModel = activity.viewModel()
        val answers = ArrayList<Boolean>()
        val listener = object : ValidateOfferResultListener {
            override fun onValidateOfferResponse(isValid: Boolean) { answers.add(isValid) }
        }
        InternalConfig.selectedOfferInfo = SelectedOfferInfo()
        fragment.validateOffer(banks[0], listener)
        assertEquals(listOf(true), answers)
        assertSame(banks[0], fragment.optionViewModel!!.selectedOption)

        InternalConfig.selectedOfferInfo = SelectedOfferInfo().apply { failureReason = "Not for this bank" }
        fragment.validateOffer(banks[1], listener)
        assertEquals(listOf(true), answers)
        assertTrue(texts(activity.window.decorView).contains("Not for this bank"))

        val userOffer = SelectedOfferInfo()
        InternalConfig.userSelectedOfferInfo = userOffer
        viewModel.updateOffer()
        assertSame(userOffer, InternalConfig.selectedOfferInfo)
        assertEquals(true, viewModel.changeOfferViewVisible.value)

        viewModel.changeOfferViewVisible.value = false
        fragment.removeOffer(true)
        assertNull(InternalConfig.userSelectedOfferInfo)
        assertEquals(true, viewModel.changeOfferViewVisible.value)

        fragment.optionViewModel!!.offersListData.value = arrayListOf(option("10% off", "OFF10"))
        assertTrue(activity.rows().contains("10% off"))
        InternalConfig.userSelectedOfferInfo = userOffer
        viewModel.userSelectedOfferRemoved.value = true
        assertNull(InternalConfig.userSelectedOfferInfo)
        assertNull(InternalConfig.selectedOfferInfo)
        assertEquals(false, viewModel.changeOfferViewVisible.value)
        assertEquals("Offers", activity.rows().first())
    }

    @Test
    fun emiOpensItsPlansOrGoesOnToPay() {
        val plan = option("HDFC 3 months", "HDFC03", PaymentType.EMI, EMIOption()).apply { isBankOption = true; optionList = ArrayList() }
        val issuer = option("HDFC credit card", "HDFC", PaymentType.EMI, EMIOption()).apply { optionList = arrayListOf(plan) }
        val activity = start(listArguments(arrayListOf(issuer), PaymentType.EMI))
        activity.clickRow("HDFC credit card")
        assertEquals(listOf("HDFC 3 months"), activity.rows())
        assertEquals("L3 EMI", activity.viewModel().screenLevel.value)

        activity.clickRow("HDFC 3 months")
        activity.list().emiSelected(plan, true)
        assertTrue(OfferFilterManager.paymentStack.isEmpty())
        assertEquals(true, activity.viewModel().forcePaymentSelected.value)
    }

    @Test
    fun walletsOpenTheSkuSheetAndLoginShowsItsTimer() {
        val wallets = arrayListOf(option("Twid", "TWID", PaymentType.WALLET), option("Other wallet", "OTHR", PaymentType.WALLET))
        val activity = start(listArguments(wallets, PaymentType.WALLET, showLoginView = true))
        InternalConfig.selectedOfferInfo = SelectedOfferInfo()
        activity.clickRow("Other wallet")
        assertNull(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
        activity.clickRow("Twid")
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG) is PayuBottomSheetDialogFragment)

        val viewModel = activity.viewModel()
        viewModel.loggedInUserLiveData.value = "9876543210"
        viewModel.loginTimerText.value = "Resend in 00:30"
        viewModel.loginTimerText.value = "Resend in 00:29"
        assertEquals(listOf("9876543210 Resend in 00:29"), activity.rows().filter { it.startsWith("98") })
        viewModel.loggedInUserLiveData.value = null
        viewModel.userLoggedInEvent.value = false
        assertTrue(activity.rows().none { it.startsWith("98") })
        viewModel.loggedInUserLiveData.value = "9876543210"
        viewModel.userLoggedInEvent.value = true
        assertEquals(listOf("9876543210 Resend in 00:29"), activity.rows().filter { it.startsWith("98") })
    }

    @Test
    fun sectionsShowAndHideAsTheirEventsSay() {
        InternalConfig.userAccountInfoList = arrayListOf("HDFC Bank ****1234")
        val apps = arrayListOf(option("UPI ID", "UPI", PaymentType.UPI), option("Some UPI app", "INTENT", PaymentType.UPI))
        val activity = start(listArguments(apps, PaymentType.UPI))
        val options = activity.list().optionViewModel!!
        val viewModel = activity.viewModel()
        assertEquals(listOf("UPI ID", "Some UPI app"), activity.rows())

        viewModel.tpvAccountEvent.value = true
        assertEquals("HDFC Bank ****1234", activity.rows().first())
        repeat(3) { options.searchHeaderHidden.value = false }
        assertEquals(1, activity.rows().count { it.isEmpty() })
        val search = activity.findViewById<EditText>(R.id.search_src_text)!!
        search.requestFocus()
        var cleared = false
        activity.list().clearFocus { cleared = true }
        assertTrue(cleared && !search.hasFocus())
        options.hideSearchView.value = true
        assertEquals(0, activity.rows().count { it.isEmpty() })
        options.hideSearchView.value = false
        options.searchHeaderHidden.value = true
        assertEquals(0, activity.rows().count { it.isEmpty() })

        options.summaryText.value = "Pay in 3 months"
        options.summaryText.value = "Pay in 6 months"
        assertEquals(listOf("Pay in 6 months"), activity.rows().filter { it.startsWith("Pay in") })
        viewModel.mcpEvent.value = true
        viewModel.mcpEvent.value = true
        assertEquals(1, activity.rows().count { it == "Choose a currency to pay in\nEquivalent to ₹1000.00" })
        viewModel.mcpEvent.value = false
        assertTrue(activity.rows().none { it.startsWith("Choose a currency") })
        options.otmDetailsEvent.value = true
        assertTrue(activity.rows().contains("Set up a one-time mandate\nThe amount is blocked now and debited later"))
    }
}
