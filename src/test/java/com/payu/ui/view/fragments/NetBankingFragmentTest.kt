/*
 * Checks the list screen that NetBankingFragment shows for net banking, wallets, mandates, pay
 * later, EMI, the vault login row and UPI, each opened through openList for merchant1 or
 * merchant2. A test reads the screen as row texts, taps rows by their text, and checks the pay
 * bar's amount, the fragment's view models and what paymentPageRequest returns after the pay bar
 * is tapped. reset runs before each test, but it clears neither the stored vault token nor
 * InternalConfig's offers. The login and offer tests depend on that when they open a second
 * checkout in the same test.
 */
package com.payu.ui.view.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.ImageHolderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetBankingFragmentTest : CheckoutTestSupport() {
    @Before
    fun setUp() = reset()

    /**
     * The fragment's own view model, as opposed to optionViewModel, which the tests use for
     * selection and the empty state.
     */
    private fun CheckoutActivity.viewModel() = list().viewModel!!

    @Test
    fun opensWithItsArgumentsAndListsBanksInSections() {
        val activity = openList("NB")
        // The server's seven banks: the search box, the top banks as tiles, then the "All banks" header over the others.
        assertEquals(listOf("", "HDFC Bank", "ICICI Bank", "SBI", "Axis Bank", "All banks", "Kotak Bank", "Yes Bank", "Punjab National Bank"), activity.rows())
        assertEquals("L2 NB", activity.viewModel().screenLevel.value)
        // The amount argument "1000" comes back with the rupee sign and two decimals.
        assertEquals("Pay ₹1000.00", activity.amountText())

        // In the map sum later pairs win, so this open uses merchant2 in place of merchant1.
        val empty = openList("WALLET", "key" to "merchant2")
        assertEquals(true, empty.list().optionViewModel!!.emptyListLiveData.value)
        // An empty list leaves no rows at all, not even the search box's "".
        assertEquals(emptyList<String>(), empty.rows())
        // Only the banks marked top are tiles.
        assertEquals(listOf("", "SBI", "All banks", "Kotak Bank"), openList("NB", "key" to "merchant2").rows())
    }

    @Test
    fun typingInTheSearchBoxFiltersBanksByName() {
        val activity = openList("NB")
        // The edit field inside the search box; "pun" still matches "Punjab National Bank" with
        // its capital P, and the tiles and other banks drop out.
        activity.findViewById<EditText>(R.id.search_src_text)!!.setText("pun")
        assertEquals(listOf("pun", "All banks", "Punjab National Bank"), activity.rows())
        // With no match, only the typed text and the empty message remain.
        activity.findViewById<EditText>(R.id.search_src_text)!!.setText("xyz")
        assertEquals(listOf("xyz", "No bank matches your search"), activity.rows())
    }

    @Test
    fun rowsAndTopTilesShowTheirBankLogos() {
        val list = openList("NB").list().view!!
        // Unlike texts, this collects every descendant, hidden or not.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val icons = views(list).filter { it.id == R.id.ivPaymentOptionIcon }.map { it as ImageView }
        // Three row icons, for the three banks under "All banks": Kotak, Yes and Punjab National
        // Bank.
        assertEquals(3, icons.size)
        assertTrue(icons.all { it.drawable != null })
        val tiles = views(list).filterIsInstance<ImageHolderView>()
        // Four tiles, for the four top banks listed first.
        assertEquals(4, tiles.size)
        assertTrue(tiles.all { it.imageView.drawable != null })
    }

    @Test
    fun theFourTopTilesShareTheRowsWidth() {
        val activity = openList("NB")
        idle()
        // Child 1 of the fragment's root is read as the tile row; the idle above lets layout run
        // before the widths are read.
        val widths = (activity.list().view as ViewGroup).getChildAt(1).let { row -> (0 until (row as ViewGroup).childCount).map { row.getChildAt(it).width } }
        assertEquals(4, widths.size)
        // All widths are equal and above the given floor, so the tiles split the row instead of
        // collapsing.
        assertTrue(widths.distinct().size == 1 && widths[0] > 23)
    }

    @Test
    fun selectingABankUpdatesTheAmountAndTheSelection() {
        val activity = openList("NB")
        // The bank's charge of 5 and its GST of 18%.
        activity.clickRow("Punjab National Bank")
        // 1000 plus the charge of 5 plus 18% of 5, which is 0.90, gives 1005.90.
        assertEquals("Pay ₹1005.90", activity.amountText())
        assertTrue(activity.list().optionViewModel!!.isBottomItemSelected)
        // A second tap on the selected bank clears both the selection and the charge.
        activity.clickRow("Punjab National Bank")
        assertEquals("Pay ₹1000.00", activity.amountText())
        assertFalse(activity.list().optionViewModel!!.isBottomItemSelected)
        activity.clickRow("HDFC Bank")
        // A tile sets the top flag, while a row below "All banks" sets the bottom flag.
        assertTrue(activity.list().optionViewModel!!.isTopItemSelected)
    }

    @Test
    fun preAuthMandateShowsItsSheetWhoseButtonsCallTheirListeners() {
        // isPreAuthTxn true brings the one-time mandate header and a confirmation sheet.
        val activity = openList("SI", "payUSIParams" to mapOf("isPreAuthTxn" to true, "paymentStartDate" to "2026-01-01", "paymentEndDate" to "2026-12-31"))
        assertEquals(listOf("Set up a one-time mandate\nThe amount is blocked now and debited later", "HDFC Mandate"), activity.rows())
        activity.clickRow("HDFC Mandate")
        // single() makes each call fail unless exactly one child fragment, the sheet, is attached.
        fun sheet() = activity.list().childFragmentManager.fragments.single().view!!
        // The cap shown is the payment's amount of 1000.
        assertEquals("Up to ₹1000.00", sheet().findViewById<TextView>(R.id.tvMandateAmountValue).text.toString())
        // The start and end dates appear as day, short month and four-digit year.
        assertEquals("01 Jan 2026 to 31 Dec 2026", sheet().findViewById<TextView>(R.id.tvValidityValue).text.toString())
        sheet().findViewById<Button>(R.id.btnProceed).performClick()
        idle()
        // Proceed closes the sheet and leaves HDFCSI as the selected option.
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
        assertEquals("HDFCSI", activity.viewModel().selectedPaymentOption!!.bankCode)
        activity.findViewById<View>(R.id.tvPayableAmount).performClick()
        // siParams joins three fields with a vertical bar; the first is ONE_TIME for a pre-auth
        // mandate.
        assertEquals(listOf("SI", "HDFCSI", "ONE_TIME|null|null"), paymentPageRequest()!!.let { listOf(it["pg"], it["bankCode"], it["siParams"]) })

        // After these two taps the sheet is open again, since sheet() below needs exactly one
        // child.
        activity.clickRow("HDFC Mandate")
        activity.clickRow("HDFC Mandate")
        // The privacy policy link closes the sheet as well.
        sheet().findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        idle()
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun recurringMandateBankIsSelectedAtOnceAndPaidWithItsMandate() {
        val activity = openList("SI", "payUSIParams" to mapOf("isPreAuthTxn" to false, "paymentStartDate" to "2026-01-01", "paymentEndDate" to "2026-12-31"))
        activity.clickRow("HDFC Mandate")
        // Without pre-auth no sheet opens: the bank is selected on the tap, and the first siParams
        // field becomes RECURRING.
        assertTrue(activity.list().childFragmentManager.fragments.isEmpty())
        activity.findViewById<View>(R.id.tvPayableAmount).performClick()
        assertEquals(listOf("SI", "HDFCSI", "RECURRING|null|null"), paymentPageRequest()!!.let { listOf(it["pg"], it["bankCode"], it["siParams"]) })
    }

    @Test
    fun anOfferTappedIsTheUsersOwnAndTheOffersRowRemovesTheOfferInForce() {
        // At 2000 an offer is in force from the start, so rows 1 and 2, after the search box, are
        // the offers link and its remove row.
        val activity = openList("NB", "amount" to "2000")
        assertEquals(listOf("Offers", "Remove offer"), activity.rows().subList(1, 3))
        activity.clickRow("Kotak Bank")
        val reason = "This offer does not apply to this payment option"
        // The reason may appear anywhere in the window, so the whole decor view is searched.
        assertTrue(texts(activity.window.decorView).contains(reason))

        activity.clickRow("Offers")
        // The offers screen replaces the banks with three offers.
        assertEquals(listOf("HDFC Bank", "Ola Money", "Twid"), activity.rows())
        activity.clickRow("Ola Money")
        val own = InternalConfig.selectedOfferInfo!!
        // One and the same object is held as both the selected offer and the user's own offer.
        assertSame(InternalConfig.userSelectedOfferInfo, own)
        assertEquals(listOf("SKU1", null), listOf(own.offerMap.keys.single(), own.failureReason))
        assertTrue(own.isValidated && own.isValid && own.isSkuOffer)
        // Tapping the offer also selects a payment option, which both view models hold as the same
        // object.
        assertSame(activity.list().optionViewModel!!.selectedOption, activity.viewModel().selectedPaymentOption)

        // Opened again, the start's best offer is in force: removing it puts the user's own back, and removing that leaves none.
        val again = openList("NB", "amount" to "2000")
        again.clickRow("Remove offer")
        assertSame(own, InternalConfig.selectedOfferInfo)
        again.clickRow("Remove offer")
        // With no offer in force the remove row is gone, and the offers link follows the search
        // box directly.
        assertEquals(listOf("", "Offers", "HDFC Bank"), again.rows().take(3))
        again.clickRow("Kotak Bank")
        assertFalse(texts(again.window.decorView).contains(reason))
        assertEquals("Pay ₹2000.00", again.amountText())
    }

    @Test
    fun payLaterListsItsOptionWithItsCharge() {
        val activity = openList("BNPL")
        activity.clickRow("LazyPay")
        // Selecting LazyPay adds 11.80 to the base of 1000.
        assertEquals("Pay ₹1011.80", activity.amountText())
        activity.findViewById<View>(R.id.tvPayableAmount).performClick()
        assertEquals(listOf("BNPL", "LAZYPAY"), paymentPageRequest()!!.let { listOf(it["pg"], it["bankCode"]) })
    }

    @Test
    fun emiOpensItsPlansOrGoesOnToPay() {
        val activity = openList("EMI")
        activity.clickRow("HDFC credit card")
        // The card's plans replace the banks under a header, at screen level three.
        assertEquals(listOf("Select an installment plan", "HDFC 3 months", "HDFC 6 months"), activity.rows())
        assertEquals("L3 EMI", activity.viewModel().screenLevel.value)
        // Choosing a plan goes straight to the payment page with the plan's code as bankCode, with
        // no pay bar tap.
        activity.clickRow("HDFC 6 months")
        assertEquals(listOf("EMI", "EMI6"), paymentPageRequest()!!.let { listOf(it["pg"], it["bankCode"]) })
    }

    @Test
    fun aLoggedInVaultUserShowsTheLoginRowWhichOpensTheLogin() {
        // reset leaves the stored vault token alone, so this login carries over into the open
        // below.
        logIn("9876543210")
        val activity = openList("WALLET", "showLoginView" to true)
        // With showLoginView the logged-in phone becomes the first row.
        assertEquals("9876543210", activity.rows().first())
        activity.clickRow("9876543210")
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.LOGIN_SHEET_TAG) != null)
    }

    @Test
    fun theVaultOtpTimerTicksInTheOneLoginRow() {
        server.balances["9000000009"] = "1500"
        // showLoginView is passed through logIn to its own openList, so the login row belongs to
        // this same checkout.
        val activity = logIn("9000000009", "showLoginView" to true)
        until { activity.supportFragmentManager.findFragmentByTag(CheckoutActivity.VAULT_SHEET_TAG) != null }
        // Three seconds of main looper time let the OTP timer tick, so the row text carries the
        // timer's current value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Only the first row carries the phone and timer; OLW Bank follows it.
        assertEquals(listOf("9000000009 " + activity.viewModel().loginTimerText.value, "OLW Bank"), activity.rows())
    }

    @Test
    fun upiListShowsTpvAccountsAndItsCollectCardWhichOpensTheCheckoutScreen() {
        // The account number and IFSC from userAccountInfo form the first row, a TPV account.
        val activity = openList("UPI", "userAccountInfo" to mapOf("beneficiaryAccountNumber" to "5010001234", "beneficiaryIfsc" to "HDFC0001234"))
        val card = "Pay by UPI ID"
        assertEquals(listOf("5010001234 HDFC0001234", card, "UPI ID"), activity.rows())
        activity.clickRow(card)
        // The collect card replaces the list, leaving CheckoutFragment as the only fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() is CheckoutFragment)
    }
}
