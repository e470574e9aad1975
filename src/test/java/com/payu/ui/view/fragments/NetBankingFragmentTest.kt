package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.UPIOption
import com.payu.commonui.model.widgets.PayuBottomSheetDialogFragment
import com.payu.ui.R
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.ImageHolderView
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
        val activity = start(listArguments(null, PaymentType.NB))
        // The server's seven banks: the search box, the top banks as tiles, then the "All banks" header over the others.
        assertEquals(listOf("", "HDFC Bank", "ICICI Bank", "SBI", "Axis Bank", "All banks", "Kotak Bank", "Yes Bank", "Punjab National Bank"), activity.rows())
        assertEquals("L2 NB", activity.viewModel().screenLevel.value)
        assertEquals("Pay ₹1000.00", activity.amountText())

        val empty = start(listArguments(ArrayList(), PaymentType.NB))
        assertEquals(true, empty.list().optionViewModel!!.emptyListLiveData.value)
        assertEquals(emptyList<String>(), empty.rows())
    }

    @Test
    fun typingInTheSearchBoxFiltersBanksByName() {
        val activity = start(listArguments(null, PaymentType.NB))
        activity.findViewById<EditText>(R.id.search_src_text)!!.setText("pun")
        assertEquals(listOf("pun", "All banks", "Punjab National Bank"), activity.rows())
        activity.findViewById<EditText>(R.id.search_src_text)!!.setText("xyz")
        assertEquals(listOf("xyz", "All banks"), activity.rows())
        assertEquals(true, activity.list().optionViewModel!!.emptyListLiveData.value)
    }

    @Test
    fun rowsAndTopTilesShowTheirBankLogos() {
        val list = start(listArguments(null, PaymentType.NB)).list().view!!
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val icons = views(list).filter { it.id == R.id.ivPaymentOptionIcon }.map { it as ImageView }
        assertEquals(3, icons.size)
        assertTrue(icons.all { it.drawable != null })
        val tiles = views(list).filterIsInstance<ImageHolderView>()
        assertEquals(4, tiles.size)
        assertTrue(tiles.all { it.imageView.drawable != null })
    }

    @Test
    fun theFourTopTilesShareTheRowsWidth() {
        val activity = start(listArguments(null, PaymentType.NB))
        idle()
        val widths = (activity.list().view as ViewGroup).getChildAt(1).let { row -> (0 until (row as ViewGroup).childCount).map { row.getChildAt(it).width } }
        assertEquals(4, widths.size)
        assertTrue(widths.distinct().size == 1 && widths[0] > 23)
    }

    @Test
    fun selectingABankUpdatesTheAmountAndTheSelection() {
        banks[4].apply { additionalCharge = 10.0; gstValue = 1.8; gstPercentageValue = 18.0 }
        val activity = start(listArguments(banks, PaymentType.NB))
        activity.clickRow("Kotak Bank")
        assertEquals("Pay ₹1011.80", activity.amountText())
        assertTrue(activity.list().optionViewModel!!.isBottomItemSelected)
        activity.clickRow("Kotak Bank")
        assertEquals("Pay ₹1000.00", activity.amountText())
        assertFalse(activity.list().optionViewModel!!.isBottomItemSelected)
        activity.clickRow("HDFC Bank")
        assertTrue(activity.list().optionViewModel!!.isTopItemSelected)
    }

    @Test
    fun preAuthMandateShowsItsSheetWhoseButtonsCallTheirListeners() {
        val mandate = option("HDFC Mandate", "HDFCSI", PaymentType.SI)
        val activity = start(listArguments(arrayListOf(mandate), PaymentType.SI))
        params.payUSIParams = PayUSIParams().apply { isPreAuthTxn = true; paymentStartDate = "2026-01-01"; paymentEndDate = "2026-12-31" }
        activity.clickRow("HDFC Mandate")
        fun sheet() = activity.list().childFragmentManager.fragments.single().view!!
        assertEquals("Up to ₹1000.00", sheet().findViewById<TextView>(R.id.tvMandateAmountValue).text.toString())
        assertEquals("01 Jan 2026 to 31 Dec 2026", sheet().findViewById<TextView>(R.id.tvValidityValue).text.toString())
        sheet().findViewById<Button>(R.id.btnProceed).performClick()
        idle()
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
        assertSame(mandate, activity.viewModel().selectedPaymentOption)

        activity.clickRow("HDFC Mandate")
        activity.clickRow("HDFC Mandate")
        sheet().findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        idle()
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun tappingAnOfferValidatesItAndABankUnderAFailingOfferSaysWhy() {
        val offer = SelectedOfferInfo()
        InternalConfig.selectedOfferInfo = offer
        val offers = start(Bundle().apply { putParcelableArrayList("offersList", arrayListOf(option("10% off", "OFF10"))) })
        offers.clickRow("10% off")
        assertTrue(offer.isValidated && offer.isValid)
        assertSame(offers.list().optionViewModel!!.selectedOption, offers.viewModel().selectedPaymentOption)

        InternalConfig.selectedOfferInfo = SelectedOfferInfo().apply { failureReason = "Not for this bank" }
        val activity = start(listArguments(banks, PaymentType.NB))
        assertEquals("Offers", activity.rows()[1])
        activity.clickRow("Kotak Bank")
        assertTrue(texts(activity.window.decorView).contains("Not for this bank"))
    }

    @Test
    fun emiOpensItsPlansOrGoesOnToPay() {
        val plan = option("HDFC 3 months", "HDFC03", PaymentType.EMI, EMIOption()).apply { isBankOption = true; optionList = ArrayList() }
        val issuer = option("HDFC credit card", "HDFC", PaymentType.EMI, EMIOption()).apply { optionList = arrayListOf(plan) }
        val activity = start(listArguments(arrayListOf(issuer), PaymentType.EMI))
        activity.clickRow("HDFC credit card")
        assertEquals(listOf("Select an installment plan", "HDFC 3 months"), activity.rows())
        assertEquals("L3 EMI", activity.viewModel().screenLevel.value)

        activity.clickRow("HDFC 3 months")
        activity.list().emiSelected(plan, true)
        assertTrue(OfferFilterManager.paymentStack.isEmpty())
        assertEquals(true, activity.viewModel().forcePaymentSelected.value)
    }

    @Test
    fun walletsOpenTheSkuSheetAndALoggedInVaultUserShowsTheLoginRowWhichOpensTheLogin() {
        logIn("9876543210")
        val activity = openList("WALLET", "showLoginView" to true)
        assertEquals("9876543210", activity.rows().first())
        activity.clickRow("9876543210")
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.LOGIN_SHEET_TAG) != null)
        InternalConfig.selectedOfferInfo = SelectedOfferInfo()
        activity.clickRow("Other wallet")
        assertNull(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG))
        activity.clickRow("Twid")
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.SKU_SHEET_TAG) is PayuBottomSheetDialogFragment)
    }

    @Test
    fun upiListShowsTpvAccountsAndItsCollectCardWhichOpensTheCheckoutScreen() {
        InternalConfig.userAccountInfoList = arrayListOf("HDFC Bank ****1234")
        val apps = arrayListOf(option("UPI ID", "UPI", PaymentType.UPI, UPIOption()), option("Google Pay", "TEZOMNI", PaymentType.UPI))
        val activity = start(listArguments(apps, PaymentType.UPI))
        val card = "Pay by UPI ID or phone number\nEnter your UPI ID or phone number"
        assertEquals(listOf("HDFC Bank ****1234", card, "UPI ID", "Google Pay"), activity.rows())
        activity.clickRow(card)
        assertTrue(activity.supportFragmentManager.fragments.single() is CheckoutFragment)
    }
}
