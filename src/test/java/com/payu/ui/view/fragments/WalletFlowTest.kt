/*
 * Drives the OLW wallet with its vault login and MPIN step, saved cards, Ola Money, and both
 * Sodexo options end to end against the local payment server. The tests fill and read that
 * server's OTP, balance, MPIN and wallet balance maps. Each test resets the static state and sets
 * a fixed Android ID before any checkout opens. Sheets are found by their fragment tags, and timed
 * steps are passed by moving the main looper's clock with later. noServer points the web service
 * URL at port 1 on localhost so calls get no answer. The hash names recorded in dart, and the post
 * data that paid reads, show what each flow sent.
 */
package com.payu.ui.view.fragments

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.phonepe.ServiceConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wallet (OLW) with its vault login, saved-card, OlaMoney, Sodexo wallet and Sodexo card jobs from a tap on the list, through the payment-server stand-in's answers. */
@RunWith(RobolectricTestRunner::class)
class WalletFlowTest : CheckoutTestSupport() {
    /**
     * The application whose content resolver, stored vault token and started activities the tests
     * read.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        reset()
        // The first test finds this value again as the payment params' deviceDetails.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-42")
    }

    /** The web service stops answering. */
    private fun noServer() = ServiceConfig.SINGLETON.setWebServiceUrl("http://localhost:1/merchant/postservice.php?form=2")

    /**
     * The extra half second moves past a tick due on a whole second; later(30) advances 30500 ms.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500))

    /**
     * Null when no fragment has the tag or it has no view, which is how the tests check that a
     * sheet closed.
     */
    private fun CheckoutActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.view

    /**
     * The last visible text under the content view, which the tests expect to be the snack bar's
     * message.
     */
    private fun CheckoutActivity.snackBar() = texts(findViewById(android.R.id.content)).last()

    /** The hashes that the checkout asked Dart for, by name. */
    private fun hashesAsked() = dart.mapNotNull { (it.second as? Map<*, *>)?.get("hashName") }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Fields are filled in the order given before the click; any field not listed keeps its text.
     */
    private fun View.tap(id: Int, vararg fields: Pair<Int, String>) {
        fields.forEach { (field, value) -> findViewById<EditText>(field).setText(value) }
        findViewById<View>(id).performClick()
    }

    /** The post data of the payment page opened. */
    private fun paid() = shadowOf(app).nextStartedActivity.getStringExtra("postData")!!

    @Test
    fun olwTapLogsInWithTheOtpSentThenFetchesTheWalletWhoseMPinIsSetInItsStep() {
        val phone = "9000000001"
        server.balances[phone] = "1500"
        val checkout = openList("OLW")
        // The Android ID set in device() reaches the payment params as deviceDetails.
        assertEquals("dev-42", (SdkUiInitializer.apiLayer as CheckoutApiLayer).payuBizparams.deviceDetails)
        checkout.clickRow("OLW Bank")
        val login = checkout.sheet(CheckoutActivity.LOGIN_SHEET_TAG)!!
        login.tap(R.id.btnSendOtp, R.id.etLoginPhone to phone)
        until { login.text(R.id.tvLoginMessage).startsWith("Resend") }
        // A wrong OTP keeps the login sheet open and opens no vault sheet.
        login.tap(R.id.btnVerifyOtp, R.id.etLoginOtp to "wrong")
        until { login.text(R.id.tvLoginMessage) == "The OTP does not match" }
        assertEquals(listOf("The OTP does not match", null), listOf(login.text(R.id.tvLoginMessage), checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG)))
        // The right OTP is the one the server recorded for this phone.
        login.tap(R.id.btnVerifyOtp, R.id.etLoginOtp to server.otps[phone]!!)
        until { checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG) != null }
        // The stored token's second element is the phone, and the login sheet has closed.
        assertEquals(listOf(phone, null), listOf(Utils.getGlobalVaultStoredUserToken(app).second, checkout.sheet(CheckoutActivity.LOGIN_SHEET_TAG)))
        val step = checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG)!!
        assertEquals("An OTP was sent to your mobile", step.text(R.id.tvOtpState))
        // "12345" has five digits, so the step reports the length and no MPIN reaches the server.
        step.tap(R.id.btnSetMPin, R.id.etOtp to "12345", R.id.etMPin to "1234")
        until { step.text(R.id.tvMPinError).isNotEmpty() }
        assertEquals(listOf("The OTP has 6 digits", null), listOf(step.text(R.id.tvMPinError), server.mPins[phone]))
        // 30.5 seconds later, the OTP state says a new one may be asked for.
        later(30)
        assertEquals("You can ask for a new OTP", step.text(R.id.tvOtpState))

        // Only the OTP is retyped; the MPIN field still holds 1234, which is what the server then
        // stores.
        step.tap(R.id.btnSetMPin, R.id.etOtp to "123456")
        until { checkout.sheet(CheckoutActivity.STATUS_SHEET_TAG) != null }
        // The status sheet's view is a single TextView.
        assertEquals("MPIN set for 9000000001\nClosing this tab, please wait", (checkout.sheet(CheckoutActivity.STATUS_SHEET_TAG) as TextView).text.toString())
        assertEquals(listOf("1234", null), listOf(server.mPins[phone], checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG)))
        // Three seconds later the status sheet is gone, and the last hash asked for is the payment
        // hash.
        later(3)
        assertEquals(listOf(null, "payment_hash"), listOf(checkout.sheet(CheckoutActivity.STATUS_SHEET_TAG), hashesAsked().last()))
    }

    @Test
    fun mPinStepWithoutAnAnswerShowsTheFailureSheet() {
        server.balances["9000000002"] = "1500"
        val checkout = logIn("9000000002")
        until { checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG) != null }
        // The service is cut only once the vault sheet shows, so the MPIN call is the one left
        // without an answer.
        noServer()
        checkout.sheet(CheckoutActivity.VAULT_SHEET_TAG)!!.tap(R.id.btnSetMPin, R.id.etOtp to "123456", R.id.etMPin to "1234")
        until { checkout.sheet(CheckoutActivity.STATUS_SHEET_TAG) != null }
        assertEquals("Facing an issue while setting up the MPIN\nClose this tab and retry",
            (checkout.sheet(CheckoutActivity.STATUS_SHEET_TAG) as TextView).text.toString())
    }

    @Test
    fun unregisteredWalletSaysSoAndATapWithoutAnAnswerShowsTheSnackBar() {
        // No balance is given for this number before login, and the wallet row ends up with the
        // not-registered error.
        val checkout = logIn("9000000005")
        until { checkout.list().viewModel!!.paymentOptionLiveData.value?.error != null }
        assertEquals("This number is not registered with OLW Bank", checkout.list().viewModel!!.paymentOptionLiveData.value!!.error)
        noServer()
        // Two taps on the row while the service is cut; the test then waits for the retry message.
        checkout.clickRow("OLW Bank")
        checkout.clickRow("OLW Bank")
        until { checkout.snackBar() == "Please try again" }
        assertEquals("Please try again", checkout.snackBar())
    }

    @Test
    fun olwTapLoggedOutOpensTheLoginWithItsTimer() {
        val phone = "9000000003"
        val checkout = openList("OLW")
        checkout.clickRow("OLW Bank")
        val login = checkout.sheet(CheckoutActivity.LOGIN_SHEET_TAG)!!
        // Clears the message first, so the wait sees the answer to this send rather than the
        // previous text.
        fun send(mobile: String): String {
            login.findViewById<TextView>(R.id.tvLoginMessage).text = ""
            login.tap(R.id.btnSendOtp, R.id.etLoginPhone to mobile)
            until { login.text(R.id.tvLoginMessage).isNotEmpty() }
            return login.text(R.id.tvLoginMessage)
        }
        // A three-digit number gets the generic retry message.
        assertEquals("Please try again", send("123"))
        // The resend countdown starts at 60 s; it reads 30 s after later(30), and is gone after
        // another later(30), 61 seconds in all.
        assertEquals("Resend OTP in 60 s", send(phone))
        later(30)
        assertEquals("Resend OTP in 30 s", login.text(R.id.tvLoginMessage))
        later(30)
        assertEquals("", login.text(R.id.tvLoginMessage))
        // Together with the first send, these make four sends for this number; the fourth gets the
        // limit message, and the sheet closes three seconds later.
        send(phone)
        send(phone)
        assertEquals("OTP limit reached for 9000000003\nClosing this tab, please wait", send(phone))
        later(3)
        assertNull(checkout.sheet(CheckoutActivity.LOGIN_SHEET_TAG))
    }

    @Test
    fun walletWithAnMPinPaysLoadingWhatItsBalanceLacks() {
        // A balance of 100 against an amount of 1000 leaves 900 to load, sent as loadAmount=900.00
        // with pg=OLW.
        server.balances["9000000006"] = "100"
        // With the MPIN already on the server, the test waits for nothing but the payment hash
        // after login.
        server.mPins["9000000006"] = "1234"
        logIn("9000000006")
        until { "payment_hash" in hashesAsked() }
        assertTrue(paid().let { it.contains("pg=OLW") && it.contains("loadAmount=900.00") })
    }

    @Test
    fun savedCardsOfTheUserAreListedAndDeleteGoesToTheServer() {
        val checkout = openList("SAVED_CARD", "userCredential" to "merchant1:ravi")
        assertEquals(listOf("HDFC card", "Delete"), checkout.rows().takeLast(2))
        // Delete asks for the delete_payment_instrument hash; the snack bar then names the card's
        // token, and the card row is gone.
        checkout.clickRow("Delete")
        until { checkout.snackBar() == "Card tok1 deleted" }
        assertEquals("Card tok1 deleted", checkout.snackBar())
        assertEquals("delete_payment_instrument", hashesAsked().last())
        assertFalse("HDFC card" in checkout.rows())
    }

    @Test
    fun olamAsksForOlaMoneyEligibility() {
        logIn("9000000004")
        // Drops the calls made during login, so the count below covers only this checkout.
        dart.clear()
        val checkout = openList("WALLET")
        checkout.clickRow("Ola Money")
        until { "payment_hash" in hashesAsked() }
        assertEquals("payment_hash", hashesAsked().last())

        checkout.clickRow("Ola Money")
        // params is the opened checkout's own payment params, so 20000 takes the amount past
        // OlaMoney's upper limit of 10000.
        params.amount = "20000"
        checkout.clickRow("Ola Money")
        until { checkout.snackBar() == "OlaMoney takes amounts from 1 to 10000" }
        // A count of one shows that neither later tap asked for another payment hash.
        assertEquals(listOf("OlaMoney takes amounts from 1 to 10000", 1), listOf(checkout.snackBar(), hashesAsked().count { it == "payment_hash" }))
    }

    @Test
    fun sodexoCardShowsItsFetchedBalanceAndPaysLoadingTheAmountTyped() {
        // The wallet URN passed in additionalParam is the key for this balance of 750.
        server.walletBalances["urn1"] = "750"
        val checkout = openList("CLOSED_LOOP_WALLET", "additionalParam" to mapOf("walletUrn" to "urn1"))
        checkout.clickRow("Sodexo Wallet")
        val screen = checkout.supportFragmentManager.fragments.single { it is SodexoCardFragment }.view!!
        assertEquals("Balance ₹750.00", screen.text(R.id.tvSodexoBalance))
        // The typed 250 goes out as loadAmount=250.0, together with the wallet URN, pg CLW and
        // bank code SODEXO.
        screen.tap(R.id.btnLoadAndPay, R.id.etLoadAmount to "250")
        until { "payment_hash" in hashesAsked() }
        assertTrue(paid().let { it.startsWith("pg=CLW&") && it.contains("bankCode=SODEXO") && it.contains("walletUrn=urn1") && it.contains("loadAmount=250.0") })
    }

    @Test
    fun savedSodexoCardShowsItsFetchedBalanceAndIsPaidFromThePayBarByItsSourceId() {
        val checkout = openList("SODEXO", "userCredential" to "merchant1:ravi")
        // The saved card row is followed by its fetched balance.
        assertEquals(listOf("Sodexo card", "Balance ₹420.50"), checkout.rows().takeLast(2))
        checkout.clickRow("Sodexo card")
        checkout.findViewById<View>(R.id.tvPayableAmount).performClick()
        // The hash is the value the Dart handler answered with, and no card number is sent when
        // paying by source id.
        assertEquals(listOf("SODEXO", "SODEXO", "sdx1", hash, null), paymentPageRequest()!!.let { paid -> listOf("pg", "bankCode", "sodexoSourceId", "hash", "cardNumber").map { paid[it] } })
    }

    @Test
    fun sodexoWithoutASavedCardOpensTheCardScreenWhereATypedCardIsPaidAsNew() {
        val checkout = openList("SODEXO")
        checkout.clickRow("Sodexo card")
        val screen = checkout.supportFragmentManager.fragments.single { it is CardDetailsFragment }.view!!
        // Expiry 12/99 is sent as month 12 and year 2099.
        val fields = arrayOf(R.id.etExpiry to "12/99", R.id.etCvv to "123", R.id.etNameOnCard to "Asha K")
        fields.forEach { (field, value) -> screen.findViewById<EditText>(field).setText(value) }
        screen.findViewById<EditText>(R.id.etCardNumber).setText("6375 1300 0000 0008")
        // With the number ending in 8 the pay button stays disabled.
        assertFalse(screen.findViewById<View>(R.id.btnPayNow).isEnabled)
        // The number ending in 9 enables it; the spaces are stripped from the cardNumber sent,
        // saveSodexoCard is 0 and sodexoSourceId is empty.
        screen.tap(R.id.btnPayNow, R.id.etCardNumber to "6375 1300 0000 0009")
        assertEquals(listOf("SODEXO", "SODEXO", "6375130000000009", "12", "2099", "123", "Asha K", "0", ""),
            paymentPageRequest()!!.let { paid -> listOf("pg", "bankCode", "cardNumber", "expiryMonth", "expiryYear", "cvv", "cardName", "saveSodexoCard", "sodexoSourceId").map { paid[it] } })
    }
}
