package com.navrimilenavryala.member

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.google.android.apps.nbu.paisa.user.GPayApp
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.gpay.GPayResponseActivity
import com.payu.gpay.intent.GPayJsInterface
import com.payu.phonepe.PayUPhonePeActivity
import com.payu.phonepe.javascript.PhonePeJavascriptInterface
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.view.fragments.CheckoutFragment
import com.payu.ui.view.fragments.CheckoutTestSupport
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentserver.PaymentServer
import statusserver.StatusServer
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/** UPI payments from the checkout, each to what the checkout listener (and so Dart) is told. */
@RunWith(RobolectricTestRunner::class)
class UpiPaymentTest : CheckoutTestSupport() {
    private val app = RuntimeEnvironment.getApplication()
    private val server = PaymentServer(0, 0)
    private val statusServer = StatusServer(0)
    private val form = "key=merchant1&txnid=T1&amount=10.00"
    private val told = ArrayList<String>()

    @Before
    fun setUp() {
        reset()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        info.applicationInfo!!.metaData = Bundle().apply {
            putString("payu_web_service_url", "http://localhost:${server.port}")
            putString("payu_post_url", "https://localhost:${server.tlsPort}")
            putString("payu_socket_url", "ws://localhost:${statusServer.port}/upi")
        }
        shadowOf(app.packageManager).installPackage(info)
        com.payu.checkoutpro.utils.i.c_2 = object : PayUCheckoutProListener {
            override fun generateHash(params: HashMap<String, Any>, listener: PayUHashGenerationListener) =
                listener.onHashGenerated(hashMapOf(params["hashName"] as String to "hash-of-" + params["hashString"]))
            override fun onPaymentSuccess(response: Any) { told += "onPaymentSuccess ${(response as Map<*, *>)["payuResponse"]}" }
            override fun onPaymentFailure(response: Any) { told += "onPaymentFailure ${(response as Map<*, *>)["payuResponse"]}" }
            override fun onPaymentCancel(isTxnInitiated: Boolean) { told += "onPaymentCancel" }
            override fun onError(errorResponse: ErrorResponse) {}
            override fun setWebViewProperties(webView: WebView, bank: Any) {}
        }
    }

    @After
    fun tearDown() {
        server.stop()
        statusServer.stop()
        GPayApp.setAnswer(null)
        PhonePeApp.setAnswer(null)
        com.payu.phonepe.h.SINGLETON.a("https://secure.payu.in/_payment")
        com.payu.phonepe.h.SINGLETON.b("https://info.payu.in/merchant/postservice.php?form=2")
    }

    private fun upi(code: String, packageName: String? = null) = option(code, code, PaymentType.UPI, UPIOption()).apply { this.packageName = packageName }

    private fun waitFor(count: Int) = repeat(300) { if (told.size < count) { idle(); Thread.sleep(20) } }

    /** The page that the checkout opened, created as Android creates it. */
    private fun <T : android.app.Activity> page(from: android.app.Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun bridge(page: android.app.Activity) = shadowOf(page.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).getJavascriptInterface("PayU")

    @Test
    fun upiIdIsCheckedByTheServerThenVerifiedOverTheStatusSocket() {
        val checkout = start(listArguments(arrayListOf(upi("UPI")), PaymentType.UPI))
        checkout.list().optionViewModel!!.upiCollectEvent.value = true
        checkout.clickRow("Pay by UPI ID")
        val screen = checkout.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        val option = screen.paymentModel!!.paymentOption as UPIOption

        UpiPayment.pay(checkout, option.apply { vpa = "asha" }, form)
        repeat(300) { if (screen.paymentViewModel!!.message.value == null) { idle(); Thread.sleep(20) } }
        assertEquals("Invalid VPA: asha", screen.messageView!!.text.toString())
        assertNull(shadowOf(checkout).nextStartedActivity)

        statusServer.statuses["T1"] = "success"
        UpiPayment.pay(checkout, option.apply { vpa = "asha.k@okaxis" }, form)
        repeat(300) { if (shadowOf(checkout).peekNextStartedActivity() == null) { idle(); Thread.sleep(20) } }
        val page = page(checkout, PaymentResponseUpiSdkActivity::class.java)
        assertTrue(bridge(page) is com.payu.upisdk.upi.UpiPaymentResponseHandler)
        waitFor(1)
        assertEquals(listOf("""onPaymentSuccess {"txnid":"T1","status":"success"}"""), told)
        assertTrue(page.isFinishing)
    }

    @Test
    fun upiAppIsOpenedWithItsLinkAndPolledWhenItReturns() {
        start(listArguments(arrayListOf(upi("UPI"), upi("TEZOMNI")), PaymentType.UPI)).apply {
            assertEquals(listOf("TEZOMNI"), rows().filter { it == "TEZOMNI" })
            UpiPayment.pay(this, upi("INTENT", "in.bank.upi"), form)
            val page = page(this, PaymentResponseUpiSdkActivity::class.java)
            var upiApp: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            repeat(300) { if (upiApp == null) { idle(); Thread.sleep(20); upiApp = generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.data != null } } }
            assertEquals("upi://pay?pn=merchant1&tr=T1&cu=INR in.bank.upi", "${upiApp!!.intent.data} ${upiApp!!.intent.`package`}")
            server.statuses["T1"] = "success"
            shadowOf(page).receiveResult(upiApp!!.intent, android.app.Activity.RESULT_OK, Intent())
            waitFor(1)
            assertTrue(page.isFinishing)
        }
        assertEquals(listOf("""onPaymentSuccess {"txnid":"T1","status":"success"}"""), told)
    }

    @Test
    fun gpayPaysThroughItsWrapperAndResultPage() {
        val checkout = start(listArguments(arrayListOf(upi("TEZ")), PaymentType.UPI))
        UpiPayment.pay(checkout, upi("TEZ"), form)
        GPayApp.setAnswer("paid")
        UpiPayment.pay(checkout, upi("TEZ"), form)
        (bridge(page(checkout, GPayResponseActivity::class.java)) as GPayJsInterface).apply { onPayuSuccess("payu-paid"); onSuccess("merchant-paid") }
        UpiPayment.pay(checkout, upi("TEZ"), form)
        (bridge(page(checkout, GPayResponseActivity::class.java)) as GPayJsInterface).onPayuFailure("payu-declined")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        assertEquals(listOf("onPaymentFailure GPay payment not completed", "onPaymentSuccess payu-paid", "onPaymentFailure payu-declined"), told)
    }

    @Test
    fun phonePePaysThroughItsWrapperAndPageAndItsBackPostsToPaytxn() {
        val checkout = start(listArguments(arrayListOf(upi("PHONEPE")), PaymentType.UPI))
        UpiPayment.pay(checkout, upi("PHONEPE"), form)
        PhonePeApp.setAnswer("paid")
        UpiPayment.pay(checkout, upi("PHONEPE"), form)
        (bridge(page(checkout, PayUPhonePeActivity::class.java)) as PhonePeJavascriptInterface).apply { onPayuSuccess("payu-paid"); onSuccess("merchant-paid") }
        UpiPayment.pay(checkout, upi("PHONEPE"), form)
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder().addTrustedCertificate(server.certificate.certificate).build().sslSocketFactory())
        try {
            page(checkout, PayUPhonePeActivity::class.java).onBackPressed()
            repeat(300) { if (server.paytxnPosts == 0) Thread.sleep(20) }
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
        }
        assertEquals(1, server.paytxnPosts)
        assertEquals(listOf("onPaymentFailure PhonePe payment not completed", "onPaymentSuccess payu-paid", "onPaymentCancel"), told)
    }
}
