/*
 * Drives the checkout's pay control through to PayUOtpAssistActivity and checks what reaches Dart.
 * pay taps the control, takes the next started activity's intent, decodes its form-encoded
 * postData into a map and starts the page from that intent. bridge reaches the JavaScript
 * interface that the page registers under "PayU" on its WebView. openList, clickRow, idle, the
 * recorded dart calls, hash and server are inherited from CheckoutTestSupport, and reset runs
 * before each test.
 */
package com.payu.otpassist

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.payu.base.models.PaymentType
import com.payu.custombrowser.widgets.ProgressLoaderDialog
import com.payu.custombrowser.widgets.SnoozeLoaderView
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface
import com.payu.ui.R
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.CheckoutTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Paying the chosen option from the pay control: the hash from Dart, the payment page, its outcome to Dart. */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest : CheckoutTestSupport() {
    @Before
    fun clear() = reset()

    /** Taps the pay control; the payment page that opens, if any, with its request. */
    private fun pay(checkout: CheckoutActivity): Pair<PayUOtpAssistActivity, Map<String, String>>? {
        checkout.findViewById<View>(R.id.tvPayableAmount).performClick()
        idle()
        // If no activity was started, the tap opened no page, for instance when no option was
        // chosen yet.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // Pairs are split at the first = only, so a value's own = characters stay intact; each
        // value is URL-decoded.
        val request = intent.getStringExtra("postData")!!.split("&").associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        return Robolectric.buildActivity(PayUOtpAssistActivity::class.java, intent).setup().get() to request
    }

    private fun PayUOtpAssistActivity.bridge(): PayUOtpAssistWebInterface {
        // The page's root layout is expected to hold the loader at index 0 and the WebView at
        // index 1; the loader lookup below relies on the same layout.
        val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return shadowOf(content.getChildAt(1) as WebView).getJavascriptInterface("PayU") as PayUOtpAssistWebInterface
    }

    /**
     * Pairs the last Dart method name with its payuResponse entry, or null when the argument is
     * not a map.
     */
    private fun lastToDart() = dart.last().let { it.first to (it.second as? Map<*, *>)?.get("payuResponse") }

    @Test
    fun netBankingPaidThroughThePage() {
        val checkout = openList("NB")
        // No row is chosen yet, so tapping pay opens nothing.
        assertNull(pay(checkout))
        checkout.clickRow("ICICI Bank")
        val (page, request) = pay(checkout)!!
        // The hash was requested from Dart under the name payment_hash, and the page's request
        // carries that hash with the NB mode and the chosen row's bank code.
        assertEquals("payment_hash", (dart.last { it.first == "generateHash" }.second as Map<*, *>)["hashName"])
        assertEquals(listOf("NB", "ICIB", hash, "txn1"), listOf(request["pg"], request["bankCode"], request["hash"], request["txnid"]))
        assertTrue(ProgressLoaderDialog.instance!!.isShowing)
        val loader = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as SnoozeLoaderView
        assertTrue(loader.isAnimating)

        // Both the PayU response and the merchant response arrive, so the result goes to Dart
        // without waiting; the dialog and loader are torn down and the page finishes.
        page.bridge().apply { onPayuSuccess("{\"status\":\"success\"}"); onSuccess("merchant-ok") }
        idle()
        assertEquals("onPaymentSuccess" to "{\"status\":\"success\"}", lastToDart())
        assertNull(ProgressLoaderDialog.instance)
        assertFalse(loader.isAnimating)
        assertTrue(page.isFinishing)
    }

    @Test
    fun walletFailureReachesDartWhenThePageTimesOut() {
        val checkout = openList("WALLET")
        checkout.clickRow("Other wallet")
        val (page, request) = pay(checkout)!!
        assertEquals("OTHR", request["bankCode"])
        page.bridge().onPayuFailure("{\"status\":\"failure\"}")
        // Only the PayU failure arrives; once 101 seconds of main-looper time have passed, the
        // failure still reaches Dart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        assertEquals("onPaymentFailure" to "{\"status\":\"failure\"}", lastToDart())
    }

    @Test
    fun statusPollEndsThePaymentAndBackCancelsIt() {
        val checkout = openList("NB")
        checkout.clickRow("SBI")
        // The payment map is also read by the server's thread, hence the lock; marking txn1 as
        // failed lets the page's status poll end the payment.
        synchronized(server.payments) { server.payments["txn1"] = "failure" }
        val (page, _) = pay(checkout)!!
        // Waits up to 200 rounds of 20 ms, idling the looper each time so posted results are
        // handled, until the page finishes.
        repeat(200) { if (!page.isFinishing) { Thread.sleep(20); idle() } }
        // Clearing the map leaves the next payment pending, so its back press can be tested.
        synchronized(server.payments) { server.payments.clear() }
        assertEquals("onPaymentFailure", dart.last().first)
        assertEquals("txn1", org.json.JSONObject((dart.last().second as Map<*, *>)["payuResponse"] as String).getString("txnid"))

        val (pending, _) = pay(checkout)!!
        // Back on a pending page sends onPaymentCancel with true to Dart.
        pending.onBackPressed()
        assertEquals("onPaymentCancel" to true, dart.last())
        assertTrue(pending.isFinishing)
    }

    @Test
    fun aPageOpenedWhileAnotherWaitsShowsItsOwnLoader() {
        val checkout = openList("NB")
        checkout.clickRow("SBI")
        val (first, _) = pay(checkout)!!
        val (second, _) = pay(checkout)!!
        val loader = ProgressLoaderDialog.instance!!
        // The shared dialog's context wraps the second page, so the newest page owns the loader.
        assertTrue(loader.isShowing && (loader.context as ContextWrapper).baseContext === second)
        // Both pages are backed out, newest first.
        listOf(second, first).forEach { it.onBackPressed() }
    }
}
