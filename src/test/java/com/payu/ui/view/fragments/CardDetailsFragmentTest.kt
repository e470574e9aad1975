/*
 * Tests CardDetailsFragment on a card list opened fresh before each test. Typed card data drives
 * the stroke colours, the brand icon, the error views and whether Pay Now is enabled. A Pay Now
 * tap starts the payment page, whose postData paymentPageRequest decodes. Each LiveData of the
 * fragment's cardViewModel is also set directly to check the view it drives. The type helper moves
 * focus into a field before filling it, and the error checks rely on errors showing only for a
 * group that focus has left.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.payu.base.models.CardType
import com.payu.ui.R
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CardDetailsFragmentTest : CheckoutTestSupport() {
    /**
     * Both are set by setUp before every test; single() also asserts that the card list holds
     * exactly one fragment.
     */
    private lateinit var activity: CheckoutActivity
    private lateinit var fragment: CardDetailsFragment
    /**
     * Read through fragment on each use, and it throws if that fragment has no cardViewModel.
     */
    private val viewModel get() = fragment.cardViewModel!!

    @Before
    fun setUp() {
        reset()
        activity = openList("CARD")
        fragment = activity.supportFragmentManager.fragments.single() as CardDetailsFragment
    }

    /**
     * The background must be a GradientDrawable for the shadow to report its stroke colour.
     */
    private fun stroke(view: View?) = shadowOf(view!!.background as GradientDrawable).strokeColor

    private fun visible(view: View?) = view!!.visibility == View.VISIBLE

    /** Types each entry into its field, as the user does: the field is tapped, then typed into. */
    private fun type(vararg entries: Pair<EditText?, String>) = entries.forEach { (field, text) -> field!!.requestFocus(); field.setText(text) }

    @Test
    fun aValidCardTypedIsPaidWithFromPayNow() {
        // The four fields carry these hints, and Pay Now starts disabled with every field empty.
        assertEquals(listOf("Card number", "Expiry (MM/YY)", "CVV", "Name on card"), listOf(fragment.cardDetailEditText, fragment.expiryEditText, fragment.cvvEditText, fragment.nameEditText).map { it!!.hint.toString() })
        assertFalse(fragment.payNowButton!!.isEnabled)
        type(fragment.cardDetailEditText to "4111 1111 1111 1111")
        // A valid Visa number colours the first group's stroke with the primary colour, puts the
        // Visa icon at the field's end and records VISA in the BIN info.
        assertEquals(activity.getColor(R.color.one_payu_colorPrimary), stroke(fragment.firstInputLayout))
        assertEquals(R.drawable.payu_visa, shadowOf(fragment.cardDetailEditText!!.compoundDrawables[2]).createdFromResId)
        assertEquals(CardType.VISA, fragment.paymentOptionViewModel!!.paymentOption!!.cardBinInfo.cardType)
        type(fragment.expiryEditText to "12/99", fragment.cvvEditText to "123", fragment.nameEditText to "Asha K")
        // The second group is expected to keep its light grey stroke here, and neither error view
        // shows.
        assertEquals(Color.LTGRAY, stroke(fragment.secondInputLayout))
        assertFalse(visible(fragment.firstInputErrorView) || visible(fragment.secondInputErrorView))
        assertTrue(fragment.payNowButton!!.isEnabled)
        fragment.payNowButton!!.performClick()
        val paid = paymentPageRequest()!!
        // The spaces are stripped from the number, and 12/99 is sent as month 12 and year 2099.
        // The hash must equal the one the support class holds.
        assertEquals(listOf("CC", "VISA", "4111111111111111", "12", "2099", "123", "Asha K", hash), listOf("pg", "bankCode", "cardNumber", "expiryMonth", "expiryYear", "cvv", "cardName", "hash").map { paid[it] })
        // The merchant takes RuPay cards as debit cards.
        type(fragment.cardDetailEditText to "6080 0000 0000 0000")
        fragment.payNowButton!!.performClick()
        assertEquals(listOf("DC", "RUPAY"), paymentPageRequest()!!.let { listOf(it["pg"], it["bankCode"]) })
    }

    @Test
    fun mistakesKeepPayNowOffAndShowTheirErrorsOnceLeft() {
        // The number 1234 and month 13 are both wrong, but with focus now in CVV, only the first
        // group's error shows.
        type(fragment.cardDetailEditText to "1234", fragment.expiryEditText to "13/99", fragment.cvvEditText to "123")
        assertTrue(visible(fragment.firstInputErrorView))
        assertFalse(visible(fragment.secondInputErrorView))
        // Moving focus on to the name field is what reveals the second group's error.
        type(fragment.nameEditText to "Asha K")
        assertTrue(visible(fragment.secondInputErrorView))
        assertFalse(fragment.payNowButton!!.isEnabled)
        // A number one digit off the valid Visa and an expiry of 01/20 keep the error shown and
        // Pay Now off.
        type(fragment.cardDetailEditText to "4111 1111 1111 1112", fragment.expiryEditText to "01/20")
        assertTrue(visible(fragment.firstInputErrorView) && !fragment.payNowButton!!.isEnabled)
        // An Amex number shows the Amex icon, but its 3-digit CVV still keeps Pay Now off.
        type(fragment.cardDetailEditText to "3782 822463 10005", fragment.expiryEditText to "12/99")
        assertEquals(R.drawable.payu_amex, shadowOf(fragment.cardDetailEditText!!.compoundDrawables[2]).createdFromResId)
        assertFalse(fragment.payNowButton!!.isEnabled)
        // A 4-digit CVV is what the Amex card needs to enable Pay Now.
        type(fragment.cvvEditText to "1234")
        assertTrue(fragment.payNowButton!!.isEnabled)
        fragment.payNowButton!!.performClick()
        // The 15-digit Amex number is sent with its spaces removed.
        assertEquals("378282246310005", paymentPageRequest()!!["cardNumber"])
    }

    @Test
    fun inputBackground() {
        viewModel.inputBackground.value = true
        // A true inputBackground gives the input view the rounded-corner edit text drawable.
        assertEquals(R.drawable.payu_rounded_corner_image_for_edittext, shadowOf(fragment.inputBackgroundView!!.background).createdFromResId)
    }

    @Test
    fun buttonsFieldsAndKeyboard() {
        // clearCardDetails empties the number field once it is set true.
        fragment.cardDetailEditText!!.setText("4111 1111")
        viewModel.clearCardDetails.value = true
        assertEquals("", fragment.cardDetailEditText!!.text.toString())
        viewModel.cardHint.value = "Visa card"
        viewModel.vpaTextColor.value = R.color.payu_color_0d1b2e
        assertEquals("Visa card", fragment.cardHintTextView!!.text.toString())
        assertEquals(activity.getColor(R.color.payu_color_0d1b2e), fragment.vpaTextView!!.currentTextColor)
        viewModel.vpaMaxLength.value = 50
        // The new max length replaces the field's filters with a single LengthFilter of 50.
        assertEquals(50, (fragment.vpaEditText.filters.single() as InputFilter.LengthFilter).max)

        val inputMethods = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        viewModel.vpaFocus.value = true
        assertTrue(fragment.vpaEditText.hasFocus())
        // The soft keyboard is shown by hand, so that vpaDone hiding it can be observed.
        inputMethods.showSoftInput(fragment.vpaEditText, 0)
        viewModel.vpaDone.value = true
        // vpaDone both takes focus off the VPA field and hides the keyboard.
        assertFalse(fragment.vpaEditText.hasFocus() || shadowOf(inputMethods).isSoftInputVisible)
        fragment.cardDetailEditText!!.requestFocus()
        inputMethods.showSoftInput(fragment.cardDetailEditText, 0)
        viewModel.hideKeyboard.value = true
        assertFalse(shadowOf(inputMethods).isSoftInputVisible)
    }

    @Test
    fun overlayTooltipsAndProgress() {
        viewModel.maskVisible.value = true
        assertTrue(visible(fragment.maskView))
        // While the mask shows, touches on touchView go to a TouchInterceptListener; hiding the
        // mask removes the listener again.
        assertTrue(shadowOf(fragment.touchView).onTouchListener is TouchInterceptListener)
        viewModel.maskVisible.value = false
        assertFalse(visible(fragment.maskView))
        assertEquals(null, shadowOf(fragment.touchView).onTouchListener)

        viewModel.textToolTip.value = ToolTipModel(text = "The 3 digits on the back")
        // Each tooltip opens a new popup window; the text tooltip uses a TextView with the text as
        // its content.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("The 3 digits on the back", (popup.contentView as TextView).text.toString())
        viewModel.imageToolTip.value = ToolTipModel(imageRes = R.drawable.payu_emi)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != popup)

        viewModel.infoVisible.value = true
        assertTrue(visible(fragment.infoView))
        viewModel.fadeVisible.value = true
        assertTrue(visible(fragment.fadingView) && fragment.fadingView!!.animation != null)
        viewModel.fadeVisible.value = false
        // A second false while fading out keeps the same animation and isFadingOut set, so a
        // repeat does not restart the fade.
        val fadeOut = fragment.fadingView!!.animation
        viewModel.fadeVisible.value = false
        assertTrue(fragment.isFadingOut && fragment.fadingView!!.animation === fadeOut)

        viewModel.progress.value = true
        // progress true shows a dialog, and a loaderEvent of false hides it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        viewModel.loaderEvent.value = Event(false)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun emiTenureSheetAndItsSelection() {
        // Tapping the installment layout opens one RoundedCornerBottomSheet listing two HDFC
        // tenures.
        fragment.installmentLayout!!.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RoundedCornerBottomSheet>().single()
        assertEquals(listOf("HDFC 3 months", "HDFC 6 months"), texts(sheet.view!!))
        // Picking the second row selects position 1, fills the installment text, closes the sheet,
        // and darkens the text and highlights the layout.
        sheet.view!!.let { (it as android.view.ViewGroup).getChildAt(1).performClick() }
        idle()
        assertEquals("HDFC 6 months", fragment.installmentTextView!!.text.toString())
        assertEquals(1, fragment.emiTenuresAdapter!!.selectedPosition)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RoundedCornerBottomSheet })
        assertEquals(activity.getColor(R.color.payu_color_0d1b2e), fragment.installmentTextView!!.currentTextColor)
        assertEquals(activity.getColor(R.color.one_payu_colorPrimary), stroke(fragment.installmentLayout))
        type(fragment.cardDetailEditText to "5555 5555 5555 4444", fragment.expiryEditText to "12/99", fragment.cvvEditText to "123")
        fragment.payNowButton!!.performClick()
        val paid = paymentPageRequest()!!
        // With a tenure chosen, pg becomes EMI and bankCode becomes EMI6.
        assertEquals(listOf("EMI", "EMI6", "5555555555554444"), listOf(paid["pg"], paid["bankCode"], paid["cardNumber"]))

        viewModel.savingAmount.value = 50.0
        viewModel.emiAmounts.value = Pair(350.0, 12.5)
        assertTrue(visible(fragment.tenurePlanInfoTextView))
        // The plan line gives the monthly amount, then interest, then saving, each with the rupee
        // sign and two decimals.
        assertEquals("₹350.00 per month, interest ₹12.50 You save ₹50.00", fragment.tenurePlanInfoTextView!!.text.toString())
        // Even a false resetTenure clears the selection to -1 and restores the prompt text.
        viewModel.resetTenure.value = false
        assertEquals(-1, fragment.emiTenuresAdapter!!.selectedPosition)
        assertEquals("Select an installment plan", fragment.installmentTextView!!.text.toString())
        viewModel.tenurePlanInfoVisible.value = false
        assertFalse(visible(fragment.tenurePlanInfoTextView))
    }

    @Test
    fun theOfferInForceShowsWithItsSkuView() {
        // At an amount of 1500 the card screen shows the offer in force, along with its SKU view.
        val screen = openList("CARD", "amount" to "1500").supportFragmentManager.fragments.single() as CardDetailsFragment
        assertTrue(visible(screen.offerLayout) && visible(screen.skuOfferView))
        assertEquals(listOf("Cashback", "On Ola Money"), listOf(screen.offerTitleTextView, screen.offerDescriptionTextView).map { it!!.text.toString() })
    }
}
