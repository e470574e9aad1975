/*
 * Checks the GPay and PhonePe wrapper bridges and the analytics upload timer. setUp empties
 * SDK.SINGLETON's checked app list and installs a PayUUPICallback that appends every report to
 * merchant, so each test can compare the exact sequence. tearDown sets both app classes' answer
 * back to null. The analytics tests open a real checkout through a CheckoutTestSupport instance
 * with GPay installed, and point the analytics URL at a port where no server runs. They then watch
 * the events AnalyticsManager keeps in its store file.
 */
package com.payu.upisdk.wrapper

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import analyticsserver.AnalyticsServer
import com.google.android.apps.nbu.paisa.user.GPayApp
import com.payu.base.models.PaymentType
import com.payu.gpay.GPay
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface
import com.payu.payuanalytics.analytics.manager.AnalyticsManager
import com.payu.upisdk.PaymentOption
import com.payu.upisdk.SDK
import com.payu.upisdk.Upi
import com.payu.upisdk.bean.UpiConfig
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.fragments.CheckoutTestSupport
import com.payu.upisdk.callbacks.PayUUPICallback
import com.phonepe.app.PhonePeApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UpiWrapperTest {
    /**
     * Built afresh for each test, since JUnit creates a new instance per test method.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val postData = "key=merchant&txnId=T1&amount=10"

    /** The merchant's callback: what reaches it, in order. */
    private val merchant = ArrayList<String>()

    @Before
    fun setUp() {
        // The set lives in the singleton, so without clearing it the set assertions would see
        // entries from earlier tests.
        SDK.SINGLETON.checkedAppList.clear()
        SDK.SINGLETON.payUUpiCallback = object : PayUUPICallback() {
            override fun onPaymentSuccess(payuResponse: String, merchantResponse: String) { merchant.add("success $payuResponse") }
            override fun onPaymentFailure(payuResponse: String, merchantResponse: String) { merchant.add("failure $payuResponse") }
            override fun isPaymentOptionAvailable(isAvailable: Boolean, paymentOption: PaymentOption) { merchant.add("available $isAvailable $paymentOption") }
        }
    }

    @After
    fun tearDown() {
        GPayApp.setAnswer(null)
        PhonePeApp.setAnswer(null)
    }

    /**
     * A package with only its name set is enough for the package manager to report it as
     * installed.
     */
    private fun install(packageName: String) = shadowOf(activity.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    /** The stored events' text, once no upload runs. */
    private fun stored(analytics: AnalyticsManager): String {
        // Waits, with no time limit, for any upload in flight to finish so the read sees a settled
        // store.
        while (analytics.isUploading) Thread.sleep(10)
        return AnalyticsManager.readEvents(activity, analytics.fileName)
    }

    /**
     * Unlike the support's until, this one fails the test after 20 seconds.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /** From Dart's open call, GPay paid from a list (unpaid): the support, the stopped server's port and the analytics. */
    private fun gpayPaidWhileTheServerIsDown(): Triple<CheckoutTestSupport, Int, AnalyticsManager> {
        // Empties the static log list before the checkout adds to it.
        AnalyticsUtils.logList.clear()
        // A fresh anonymous instance, so its dart records and main activity are its own.
        val support = object : CheckoutTestSupport() {}
        support.installUpiApp(GPayApp.PACKAGE, "GPay")
        val upi = support.openList("UPI")
        // Starts a server only to learn a free port, then stops it, so nothing answers there until
        // a server is started on that port again.
        val port = AnalyticsServer(0).run { stop(); port }
        // Set in the installed package's meta data after the checkout opens and before the
        // payment.
        shadowOf(upi.packageManager).getInternalMutablePackageInfo(upi.packageName).applicationInfo!!.metaData
            .putString("payu_analytics_url", "http://localhost:$port/analytics")
        // run puts the support in scope so that its CheckoutActivity extensions can be called.
        support.run { upi.clickRow("Google Pay") }
        upi.findViewById<View>(R.id.tvPayableAmount).performClick()
        val analytics = android.support.v4.media.session.a.c(upi)
        // The timer's first run finds the server stopped: the events stay stored.
        until { support.idle(); ShadowLog.getLogsForTag("AnalyticsManager").any { "gpaywrapper_makePayment" in it.msg } && !analytics.isUploading }
        return Triple(support, port, analytics)
    }

    /** A store that can't be read ends the upload timer with no error escaping onto its thread. */
    @Test
    fun anUnreadableStoreEndsTheTimerQuietly() {
        val escaped = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Catches anything thrown on other threads, such as the timer's; the previous handler is
        // kept and restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(escaped) { escaped.add(e) } }
        try {
            val analytics = gpayPaidWhileTheServerIsDown().third
            // Replacing the store file with a directory of the same name makes the store
            // unreadable.
            val store = java.io.File(analytics.context.filesDir, analytics.fileName).apply { delete(); mkdir() }
            until { analytics.timer == null }
            // Gives a late exception time to reach the handler before the check.
            Thread.sleep(300)
            assertEquals("", synchronized(escaped) { escaped.joinToString() })
            // Removes the directory so a later run can write its store again.
            store.delete()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** From Dart's open call, GPay paid from a list (unpaid) and a bank paid on the page: the events go out on the timer. */
    @Test
    fun checkoutEventsAreUploadedByTheTimerAndWaitWhileTheServerIsDown() {
        val (support, port, analytics) = gpayPaidWhileTheServerIsDown()
        val checkout = support.openList("NB")
        // A second checkout from the same support, paid with SBI, starts the payment page.
        support.run { checkout.clickRow("SBI") }
        checkout.findViewById<View>(R.id.tvPayableAmount).performClick()
        support.idle()
        // Building the page from the started intent consumes that intent.
        val page = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, shadowOf(checkout.application).nextStartedActivity).setup().get()
        // The web view is the second child of the content view's first child.
        val webView = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)
        (shadowOf(webView as WebView).getJavascriptInterface("PayU") as PayUOtpAssistWebInterface).apply { onPayuSuccess("4111111111111111"); onSuccess("ok") }
        support.idle()
        // While no server listens, the GPay event is still in the store.
        assertTrue(stored(analytics).contains("gpaywrapper_makePayment"))
        // A new server on the old port lets the next timer run succeed.
        val server = AnalyticsServer(port)
        try {
            // A later run sends them all, and the store is emptied.
            until { stored(analytics).isEmpty() }
            val sent = server.events.map { it as JSONObject }
            // Seven events: two UPI status events, the pair of hash events twice, then CB
            // Callback, so index 6 is the callback and index 4 is the second details event.
            assertEquals(listOf("trxn_status_upi_sdk", "trxn_status_upi_sdk") + List(2) { listOf("CP_HASH_GENERATED:payment_related_details_for_mobile_sdk",
                "CP_HASH_GENERATED:payment_hash") }.flatten() + "CB Callback", sent.map { it.getString("event_key") })
            assertEquals(listOf("failure_transaction_upi_sdk_gpay", "gpaywrapper_makePayment"), sent.take(2).map { it.getString("event_value") })
            // The merchant key and txnid are openList's defaults.
            assertEquals("merchant1" to "txn1", sent[0].getString("merchant_key") to sent[0].getString("txnid"))
            // The card number given to onPayuSuccess is sent masked, with only its last four
            // digits kept.
            assertEquals("************1111" to "Info", sent[6].getString("event_value") to sent[4].getString("event_type"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun gpayBridgeChecksAvailabilityAndPaysThroughTheWrapper() {
        val bridge = GpayWrapperBridge()
        bridge.b(activity, "hash", "merchant", postData)
        install(GPayApp.PACKAGE)
        bridge.b(activity, "hash", "merchant", postData)
        // After both calls the set holds TEZ just once.
        assertEquals(setOf("TEZ"), SDK.SINGLETON.checkedAppList)

        // The callback version set on Upi is copied to GPay.
        Upi.cbVersion = "7.1"
        val config = UpiConfig().apply { payuPostData = postData }
        bridge.startPayment(activity, config)
        // Expected in order: an unavailable report, an available one after the install, then the
        // failure from startPayment.
        assertEquals(listOf("available false TEZ", "available true TEZ", "failure GPay payment not completed"), merchant)
        assertEquals("7.1" to "1.8.21", GPay.cb_version_name to GPay.upi_sdk_version)

        // Invoking the handler for Object.hashCode adds no report, which the size check below
        // confirms.
        bridge.callbackHandler.invoke(null, Any::class.java.getMethod("hashCode"), null)
        // With no callback set, a new bridge's payment adds nothing either, so the list stays at
        // three.
        SDK.SINGLETON.payUUpiCallback = null
        val unset = GpayWrapperBridge()
        unset.startPayment(activity, config)
        assertEquals(3, merchant.size)
    }

    @Test
    fun phonePeCallbackHandlerReportsAvailabilityAndPayments() {
        val bridge = PhonePeWrapperBridge()
        bridge.b(activity, "hash", "merchant", postData)
        install(PhonePeApp.PACKAGE)
        bridge.b(activity, "hash", "merchant", postData)
        // The same set rule holds for PhonePe, whose entry is PHONEPE.
        assertEquals(setOf("PHONEPE"), SDK.SINGLETON.checkedAppList)
        bridge.a(activity, postData)
        assertEquals(listOf("available false PHONEPE", "available true PHONEPE", "failure PhonePe payment not completed"), merchant)
        // The bridge's own analytics store holds the failure event but no initialisation success
        // event.
        val logged = stored(bridge.analytics)
        assertTrue(logged.contains("failure_transaction_upi_sdk_phonepe"))
        assertFalse(logged.contains("onPaymentOptionInitialisationSuccess"))
    }
}
