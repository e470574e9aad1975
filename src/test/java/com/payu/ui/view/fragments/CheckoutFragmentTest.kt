/*
 * Tests the UPI collect screen (CheckoutFragment), reached by tapping the collect card of the UPI
 * list. It also defines paymentPageRequest, which the card tests use as well. A valid VPA enables
 * Submit and shows the bottom view when an offer is in force. A broken VPA keeps Submit off and
 * shows its error on the Done action. Each LiveData of the screen's paymentViewModel or the shared
 * checkoutViewModel is set directly to check the view it drives.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.payu.base.models.InternalConfig
import com.payu.base.models.UserAccountInfo
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.view.activities.CheckoutActivity
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest : CheckoutTestSupport() {
    private lateinit var activity: CheckoutActivity
    private lateinit var fragment: CheckoutFragment

    /** Opens the UPI collect screen as the user does: the list's UPI collect card, tapped. */
    @Before
    fun setUp() {
        reset()
        activity = openList("UPI")
        activity.clickRow("Pay by UPI ID")
        // single() also asserts that the tap opened exactly one collect screen.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
    }

    private fun visible(view: View?) = view!!.visibility == View.VISIBLE

    @Test
    fun aValidUpiIdTypedIsPaidWithFromSubmit() {
        assertEquals("UPI ID", fragment.titleView!!.text.toString())
        assertEquals("Enter your UPI ID (name@bank)", fragment.inputField!!.hint.toString())
        assertFalse(fragment.submitButton!!.isEnabled)
        fragment.inputField!!.setText("asha.k@okaxis")
        // isShown requires the button and all of its ancestors to be visible, not just enabled.
        assertTrue(fragment.submitButton!!.isEnabled && fragment.submitButton!!.isShown)
        assertFalse(visible(fragment.bottomView))
        fragment.submitButton!!.performClick()
        // Submit stores the typed ID as the vpa of the screen's UPIOption.
        assertEquals("asha.k@okaxis", (fragment.paymentModel!!.paymentOption as UPIOption).vpa)
    }

    @Test
    fun aMistakeKeepsSubmitOffAndShowsTheErrorOnDone() {
        fragment.inputField!!.setText("asha@")
        assertFalse(fragment.submitButton!!.isEnabled)
        // The Done action shows the error view, animated.
        fragment.inputField!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(visible(fragment.inputErrorView) && fragment.inputErrorView!!.animation != null)
        // A ten-digit number is not accepted either, yet typing it hides the error again, and no
        // payment page has opened.
        fragment.inputField!!.setText("9876543210")
        assertFalse(fragment.submitButton!!.isEnabled || visible(fragment.inputErrorView))
        assertNull(paymentPageRequest())
    }

    @Test
    fun inputFieldTextSelectionFiltersAndKeyboard() {
        val viewModel = fragment.paymentViewModel!!
        val input = fragment.inputField!!
        viewModel.inputText.value = "name@bank"
        assertEquals("name@bank", input.text.toString())
        // Setting inputText puts the cursor at the end of the text, which is 9 for name@bank.
        assertEquals(9, input.selectionStart)
        viewModel.cursorPosition.value = 4
        // A cursor position of -1 is ignored, so the earlier 4 stands.
        viewModel.cursorPosition.value = -1
        assertEquals(4, input.selectionStart)
        viewModel.fieldText.value = "other@bank"
        assertEquals("other@bank", input.text.toString())
        viewModel.inputMaxLength.value = 5
        assertEquals(5, (input.filters.single() as InputFilter.LengthFilter).max)
        viewModel.inputType.value = InputType.TYPE_CLASS_PHONE
        assertEquals(InputType.TYPE_CLASS_PHONE, input.inputType)

        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        input.requestFocus()
        // With the field focused, hideKeyboard false shows the keyboard and true hides it.
        viewModel.hideKeyboard.value = false
        assertTrue(keyboard.isSoftInputVisible)
        viewModel.hideKeyboard.value = true
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun statusViewsShowWhatTheirEventsSay() {
        val viewModel = fragment.paymentViewModel!!
        viewModel.showProgress.value = true
        viewModel.showLoader.value = true
        assertTrue(visible(fragment.progressView) && visible(fragment.loaderView))
        viewModel.title.value = "Pay by UPI"
        viewModel.notice.value = "Approve in your UPI app"
        viewModel.footer.value = "Secured"
        assertEquals(listOf("Pay by UPI", "Approve in your UPI app", "Secured"), listOf(fragment.titleView, fragment.noticeView, fragment.footerView).map { it!!.text.toString() })
        viewModel.message.value = "Checking your VPA"
        viewModel.messageColor.value = R.color.payu_color_282828
        assertTrue(visible(fragment.messageView))
        assertEquals(activity.getColor(R.color.payu_color_282828), fragment.messageView!!.currentTextColor)
        // An empty message hides the message view.
        viewModel.message.value = ""
        assertFalse(visible(fragment.messageView))
        viewModel.infoMessage.value = "Keep your UPI app ready"
        // An empty infoMessage neither hides the container nor clears the earlier text.
        viewModel.infoMessage.value = ""
        assertTrue(visible(fragment.infoContainer))
        assertEquals("Keep your UPI app ready", fragment.infoText!!.text.toString())
        // The option's logo, from the asset provider.
        assertSame(viewModel.logo.value!!.image, (fragment.logoView!!.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun theOfferInForceShowsWithItsSkuViewAndAValidUpiIdShowsTheBottomView() {
        // With BHIM installed, the list shows it, and the collect row then reads Pay by UPI ID
        // with an Offers line.
        installUpiApp("in.bhim.app", "BHIM")
        val activity = openList("UPI", "amount" to "1500")
        activity.clickRow("BHIM")
        activity.clickRow("Pay by UPI ID\nOffers")
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        assertEquals(listOf("Cashback", "On Ola Money"), listOf(screen.offerTitleView, screen.offerDescriptionView).map { it!!.text.toString() })
        assertTrue(visible(screen.offerLayout) && visible(screen.skuOfferView))
        screen.inputField!!.setText("asha@okaxis")
        // The bottom view follows validity: a valid ID shows it and a broken one hides it again.
        assertTrue(visible(screen.bottomView))
        screen.inputField!!.setText("asha@")
        assertFalse(visible(screen.bottomView))
    }

    @Test
    fun feesPaymentOptionTpvAndVaultPhone() {
        val shared = fragment.checkoutViewModel!!
        // 1023.60 is a base of 1000 plus the 20 charge plus 3.6 GST.
        shared.paymentOptionLiveData.value = option("HDFC Bank", "HDFB").apply { additionalCharge = 20.0; gstValue = 3.6 }
        assertEquals("Pay ₹1023.60", activity.amountText())
        fragment.paymentViewModel!!.paymentOptionError.value = true
        assertTrue(texts(activity.window.decorView).contains("This payment option is not available now"))
        // reselectOption marks an option as selected again, and the selected option is the UPI ID
        // one.
        fragment.paymentViewModel!!.reselectOption.value = true
        assertTrue(InternalConfig.isPaymentOptionSelected)
        val upi = shared.selectedPaymentOption!!
        assertEquals("UPI ID", upi.bankName)

        InternalConfig.userAccountInfoList = arrayListOf(UserAccountInfo().apply { accountDetails = UserAccountInfo.AccountDetails().apply { beneficiaryAccountNumber = "5010001234"; beneficiaryIfsc = "HDFC0001234" } })
        shared.tpvAccountEvent.value = true
        assertTrue(visible(fragment.tpvInfoView))
        // The TPV view shows the first account's number and IFSC on one line, under its heading.
        assertEquals(listOf("Pay from your registered bank account", "5010001234 HDFC0001234"), texts(fragment.tpvInfoView!!))

        upi.error = "Try again"
        shared.vaultPhoneText.value = "98765 43210"
        // A logged-out event with a phone text shows the phone view and clears the selected
        // option's error.
        shared.userLoggedInEvent.value = false
        assertTrue(visible(fragment.vaultPhoneView))
        assertEquals(listOf("98765 43210"), texts(fragment.vaultPhoneView!!))
        assertEquals("", upi.error)
        // With an empty phone text, the same event keeps the view but hides it.
        shared.vaultPhoneText.value = ""
        shared.userLoggedInEvent.value = false
        assertNotNull(fragment.vaultPhoneView)
        assertFalse(visible(fragment.vaultPhoneView))
    }
}

/** The request of the payment page that the tap opened (through updatePaymentState and Dart's hash), if any. */
fun CheckoutTestSupport.paymentPageRequest(): Map<String, String>? {
    idle()
    // Returns null when no activity was started, which lets a test assert that no payment page
    // opened.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    // postData is split on & and each value is URL-decoded as UTF-8; a pair with no = maps its
    // whole text to itself as both key and value.
    return intent.getStringExtra("postData")!!.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
