/*
 * Runs UPI payments end to end from a checkout opened through Dart, with UPI apps installed and
 * test servers answering, and compares the outcome strings Dart receives. Each test opens the
 * checkout, picks a UPI route and rebuilds the activity the checkout started from its intent. It
 * then drives that page through its JavaScript bridge, an activity result or a back press. Waits
 * idle the main looper and sleep in rounds, since some answers arrive only after real time has
 * passed. setUp and tearDown reset the shared support state, installed apps, canned answers and
 * txn1 entries, so one test's outcome can't carry into the next.
 */
package com.navrimilenavryala.member

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.apps.nbu.paisa.user.GPayApp
import com.payu.base.models.PaymentType
import com.payu.gpay.GPayResponseActivity
import com.payu.gpay.intent.GPayJsInterface
import com.payu.phonepe.PayUPhonePeActivity
import com.payu.phonepe.javascript.PhonePeJavascriptInterface
import com.payu.ui.R
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.CheckoutFragment
import com.payu.ui.view.fragments.CheckoutTestSupport
import com.payu.upisdk.upi.UpiPaymentResponseHandler
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity
import com.phonepe.app.PhonePeApp
import okhttp3.tls.HandshakeCertificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/** UPI payments from the checkout opened by Dart, each to what Dart is told. */
@RunWith(RobolectricTestRunner::class)
class UpiPaymentTest : CheckoutTestSupport() {
    @Before
    fun setUp() {
        reset()
        installUpiApp(GPayApp.PACKAGE, "GPay")
        installUpiApp(PhonePeApp.PACKAGE, "PhonePe")
        // A third UPI app without a wrapper; upiAppIsOpenedWithItsLinkAndPolledWhenItReturns opens
        // it by upi link.
        installUpiApp("in.bank.upi", "Bank UPI")
    }

    @After
    fun tearDown() {
        GPayApp.setAnswer(null)
        PhonePeApp.setAnswer(null)
        // Every test uses txn1, so removing its entries resets both servers' outcomes.
        server.payments.remove("txn1")
        statusServer.statuses.remove("txn1")
    }

    /** What Dart was told of the payments: each outcome with the PayU response. */
    private fun told() = dart.filter { it.first.startsWith("onPayment") }.map { "${it.first} ${(it.second as? Map<*, *>)?.get("payuResponse") ?: ""}".trim() }

    /**
     * Up to 300 rounds of idle plus 20 ms (about 6 s) until told() has count entries; on timeout
     * it returns quietly, and the assertion after it shows what is missing.
     */
    private fun waitFor(count: Int) = repeat(300) { if (told().size < count) { idle(); Thread.sleep(20) } }

    /** Taps the option's row (unless it is selected already), then the pay control. */
    private fun CheckoutActivity.pay(row: String? = null) {
        // With a null row the pay control uses the option already selected, as the repeat payments
        // in the wrapper tests do.
        row?.let { clickRow(it) }
        findViewById<TextView>(R.id.tvPayableAmount).performClick()
        idle()
    }

    /** The page that the checkout opened, created as Android creates it. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): ActivityController<T> {
        // Waits up to about 6 s for the activity to start something; nextStartedActivity then
        // consumes it, so each call takes the next started page.
        repeat(300) { if (shadowOf(from).peekNextStartedActivity() == null) { idle(); Thread.sleep(20) } }
        val intent = shadowOf(from).nextStartedActivity
        // The started component must be the expected class, so a wrong route fails here rather
        // than later.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun <T : Activity> page(from: Activity, type: Class<T>) = opened(from, type).get()

    /**
     * The page's first content child must be a WebView; the result is the object registered under
     * the name PayU, or null if none is.
     */
    private fun bridge(page: Activity) = shadowOf(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).getJavascriptInterface("PayU")

    /** The UPI ID screen opened from the list, with [vpa] typed and submitted. */
    private fun submitVpa(vpa: String): Pair<CheckoutActivity, CheckoutFragment> {
        val checkout = openList("UPI")
        checkout.clickRow("Pay by UPI ID")
        // single() also checks that exactly one CheckoutFragment is attached.
        val screen = checkout.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        screen.inputField!!.setText(vpa)
        screen.submitButton!!.performClick()
        return checkout to screen
    }

    @Test
    fun upiIdIsCheckedByTheServerThenVerifiedOverTheStatusSocket() {
        val (refused, screen) = submitVpa("asha@nobank")
        // Waits for the server's verdict to reach the view model's message; the refused VPA shows
        // that message and starts no page.
        repeat(300) { if (screen.paymentViewModel!!.message.value == null) { idle(); Thread.sleep(20) } }
        assertEquals("Invalid VPA: asha@nobank", screen.messageView!!.text.toString())
        assertNull(shadowOf(refused).nextStartedActivity)

        // With success queued for txn1 on the status server, an accepted VPA opens the UPI SDK
        // page, whose bridge is the response handler, and its success reaches Dart before the page
        // finishes.
        statusServer.statuses["txn1"] = "success"
        val checkout = submitVpa("asha.k@okaxis").first
        val page = page(checkout, PaymentResponseUpiSdkActivity::class.java)
        assertTrue(bridge(page) is UpiPaymentResponseHandler)
        waitFor(1)
        assertEquals(listOf("""onPaymentSuccess {"txnid":"txn1","status":"success"}"""), told())
        assertTrue(page.isFinishing)
    }

    /** Back on the UPI page is a cancel and closes its socket; a socket that can't connect stops with the page. */
    @Test
    fun upiPageBackCancelsAndItsSocketEndsWithThePage() {
        // Keeps the controller rather than the activity, so the test can destroy the page after
        // back.
        val pending = opened(submitVpa("asha.k@okaxis").first, PaymentResponseUpiSdkActivity::class.java)
        // Waits until the page's fragment has a socket status, so the back press comes after the
        // socket has reported.
        repeat(300) { if (pending.get().fragment.socketStatus == null) { idle(); Thread.sleep(20) } }
        pending.get().onBackPressed()
        pending.destroy()
        assertTrue(pending.get().socket.manager.engine.closed)
        assertEquals(listOf("onPaymentCancel"), told())

        val checkout = submitVpa("asha.k@okaxis").first
        // The port comes from a ServerSocket closed at once, so nothing listens there and a socket
        // pointed at it can't connect.
        val port = java.net.ServerSocket(0).use { it.localPort }
        shadowOf(main.packageManager).getInternalMutablePackageInfo(main.packageName).applicationInfo!!.metaData.putString("payu_socket_url", "ws://localhost:$port/upi")
        val page = opened(checkout, PaymentResponseUpiSdkActivity::class.java)
        // The failed connection reports connect_error to Dart; the idling after destroy checks
        // that destroying the page adds no further outcome.
        waitFor(2)
        page.destroy()
        repeat(100) { idle(); Thread.sleep(20) }
        assertEquals(listOf("onPaymentCancel", "onPaymentFailure connect_error"), told())
    }

    @Test
    fun upiAppIsOpenedWithItsLinkAndPolledWhenItReturns() {
        val checkout = openList("UPI")
        // The last three rows are the two wrapped apps and the plain one installed in setUp.
        assertEquals(listOf("Google Pay", "PhonePe", "Bank UPI"), checkout.rows().takeLast(3))
        checkout.pay("Bank UPI")
        val page = page(checkout, PaymentResponseUpiSdkActivity::class.java)
        var upiApp: ShadowActivity.IntentForResult? = null
        // Drains the intents started for result until one carries a data URI, skipping those
        // without data.
        repeat(300) { if (upiApp == null) { idle(); Thread.sleep(20); upiApp = generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.data != null } } }
        // The link carries the merchant key as pn, the txnid as tr and INR as currency, and is
        // aimed at the chosen app's package.
        assertEquals("upi://pay?pn=merchant1&tr=txn1&cu=INR in.bank.upi", "${upiApp!!.intent.data} ${upiApp!!.intent.`package`}")
        // Success is set for txn1 before the app returns, so the poll after the result finds the
        // payment done; Dart gets the status reply whole.
        server.payments["txn1"] = "success"
        shadowOf(page).receiveResult(upiApp!!.intent, Activity.RESULT_OK, Intent())
        waitFor(1)
        assertTrue(page.isFinishing)
        assertEquals(listOf("""onPaymentSuccess {"status":1,"message":"Status of txn1","result":[{"txnid":"txn1","status":"success"}]}"""), told())
    }

    @Test
    fun gpayPaysThroughItsWrapperAndResultPage() {
        val checkout = openList("UPI")
        checkout.pay("Google Pay")
        // With no answer set, the wrapped app pays nothing, and Dart hears the not-completed
        // failure.
        waitFor(1)
        GPayApp.setAnswer("paid")
        checkout.pay()
        (bridge(page(checkout, GPayResponseActivity::class.java)) as GPayJsInterface).apply { onPayuSuccess("payu-paid"); onSuccess("merchant-paid") }
        checkout.pay()
        (bridge(page(checkout, GPayResponseActivity::class.java)) as GPayJsInterface).onPayuFailure("payu-declined")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        checkout.pay()
        page(checkout, GPayResponseActivity::class.java).onBackPressed()
        assertEquals(listOf("onPaymentFailure GPay payment not completed", "onPaymentSuccess payu-paid", "onPaymentFailure payu-declined", "onPaymentCancel"), told())
    }

    @Test
    fun phonePePaysThroughItsWrapperAndPageAndItsBackPostsToPaytxn() {
        val checkout = openList("UPI")
        checkout.pay("PhonePe")
        waitFor(1)
        PhonePeApp.setAnswer("paid")
        checkout.pay()
        (bridge(page(checkout, PayUPhonePeActivity::class.java)) as PhonePeJavascriptInterface).apply { onPayuSuccess("payu-paid"); onSuccess("merchant-paid") }
        checkout.pay()
        (bridge(page(checkout, PayUPhonePeActivity::class.java)) as PhonePeJavascriptInterface).onPayuFailure("payu-declined")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        checkout.pay()
        val posts = server.paytxnPosts
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        // The test server's certificate is trusted by the default HTTPS factory only for the back
        // press, and finally restores the old factory so later tests keep the default.
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder().addTrustedCertificate(server.certificate.certificate).build().sslSocketFactory())
        // The page's cookies go with the post, whole: an empty value and values with "=".
        for (cookie in listOf("a=", "sig=YWI=", "k=x=y")) android.webkit.CookieManager.getInstance().setCookie("https://secure.payu.in", cookie)
        try {
            page(checkout, PayUPhonePeActivity::class.java).onBackPressed()
            // This wait sleeps without idling the looper, up to about 6 s, until the post count
            // changes.
            repeat(300) { if (server.paytxnPosts == posts) Thread.sleep(20) }
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
        }
        assertEquals(posts + 1, server.paytxnPosts)
        // The cookies are joined with "; " in the order they were set, each value kept whole,
        // including "=" signs and the empty value.
        assertEquals("a=; sig=YWI=; k=x=y", server.paytxnCookie)
        assertEquals(listOf("onPaymentFailure PhonePe payment not completed", "onPaymentSuccess payu-paid", "onPaymentFailure payu-declined", "onPaymentCancel"), told())
    }
}
