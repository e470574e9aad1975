/*
 * Calls the JavaScript result bridges directly on Robolectric activities and checks how results
 * are delivered. OTP-assist results go to the static PhonePeUtils.otpAssistCallback and are
 * collected in results. UPI outcomes are read back as the activity's result code and its
 * payu_response extra. The After method clears both static hooks so a callback or config from one
 * test cannot leak into the next, and passTime advances the main looper's clock so timers fire
 * without real waiting.
 */
package com.payu.otpassist.javascriptinterface

import android.app.Activity
import android.os.Looper
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.phonepe.PhonePeUtils
import com.payu.upisdk.SDK
import com.payu.upisdk.bean.UpiConfig
import com.payu.upisdk.upi.UpiPaymentResponseHandler
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The OTP-assist and UPI pages' JavaScript results, and their timeouts, delivered and closing the page. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {
    /**
     * One entry per callback invocation, kept in call order.
     */
    private val results = mutableListOf<String>()

    @After
    fun reset() {
        PhonePeUtils.otpAssistCallback = null
        SDK.SINGLETON.upiConfigBean = null
    }

    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun result(activity: Activity) =
        "${shadowOf(activity).resultCode}:${shadowOf(activity).resultIntent?.getStringExtra("payu_response")}"

    @Test
    fun otpAssistResultGoesToTheCallbackOnlyWhileThePageLives() {
        PhonePeUtils.otpAssistCallback = object : PayUOtpAssistCallback {
            override fun onError(errorCode: String, errorMessage: String) {}
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) { results += "success $merchantResponse $payUResponse" }
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) { results += "failure $merchantResponse $payUResponse" }
        }
        val page = start(Activity::class.java)
        val bridge = PayUOtpAssistWebInterface(page)
        // Both answers arrive, so the success is delivered and the page finishes at once.
        bridge.onPayuSuccess("payu-ok")
        bridge.onSuccess("merchant-ok")
        assertTrue(page.isFinishing)

        // The merchant page never answers: the timeout delivers the PayU response alone.
        val timedOut = PayUOtpAssistWebInterface(start(Activity::class.java))
        timedOut.onPayuFailure("payu-failed")
        // After 99 seconds nothing more has been delivered; 2 more seconds pass the timer, and the
        // failure then arrives with a null merchant response.
        passTime(99)
        assertEquals(listOf("success merchant-ok payu-ok"), results)
        passTime(2)
        assertTrue(timedOut.activity.isFinishing)

        // The activity is already destroyed, so running its TaskRunnable with kind 0 delivers
        // nothing; only the earlier timed-out failure is added to the list.
        val gone = Robolectric.buildActivity(Activity::class.java).setup().destroy().get()
        TaskRunnable(PayUOtpAssistWebInterface(gone).apply { onPayuSuccess("late") }, 0).run()
        assertEquals(listOf("success merchant-ok payu-ok", "failure null payu-failed"), results)

        // Without a callback the result is only logged, and the page still closes.
        PhonePeUtils.otpAssistCallback = null
        val unheard = start(Activity::class.java)
        // Run directly with kind 0, as for the destroyed page above; with no callback set, the
        // page still finishes.
        TaskRunnable(PayUOtpAssistWebInterface(unheard), 0).run()
        assertTrue(unheard.isFinishing)
    }

    /** The UPI result page for a UPI app, as the checkout opens it; [timeout] is the config's. */
    private fun upiPage(timeout: Long? = null): PaymentResponseUpiSdkActivity {
        // The first config, with its post data, only serves the page's setup; it is then replaced,
        // so the handlers see the timeout from the second config, or no config at all when timeout
        // is null.
        SDK.SINGLETON.upiConfigBean = UpiConfig().apply { payuPostData = "" }
        val page = Robolectric.buildActivity(PaymentResponseUpiSdkActivity::class.java,
            android.content.Intent().putExtra("packageName", "in.bank.upi")).setup().get()
        SDK.SINGLETON.upiConfigBean = timeout?.let { UpiConfig().apply { merchantResponseTimeout = it } }
        return page
    }

    @Test
    fun upiResponseFinishesThePaymentAtOnceOrWhenItsTimerEnds() {
        val immediate = upiPage()
        // With no timeout configured, the PayU success finishes the page with RESULT_OK at once.
        UpiPaymentResponseHandler(immediate, null, UpiConfig()).onPayuSuccess("upi-paid")
        assertEquals("${Activity.RESULT_OK}:upi-paid", result(immediate))

        val timed = upiPage(5000)
        val handler = UpiPaymentResponseHandler(timed, null, UpiConfig())
        // With a timeout of 5000, the page has not finished after 4 seconds but has after 6, with
        // RESULT_FIRST_USER.
        handler.onPayuFailure("upi-declined")
        passTime(4)
        assertFalse(timed.isFinishing)
        passTime(2)
        assertEquals("${Activity.RESULT_FIRST_USER}:upi-declined", result(timed))

        // The merchant page's answer comes first: the PayU response still wins over its data.
        val answered = upiPage()
        UpiPaymentResponseHandler(answered, null, UpiConfig()).apply {
            onPayuSuccess("payu-first")
            // The merchant's data arrives after the PayU response and does not replace it.
            onFailure("merchant-data")
        }
        assertEquals("${Activity.RESULT_OK}:payu-first", result(answered))

        val cancelled = upiPage()
        // A cancel finishes the page with RESULT_CANCELED and keeps its data.
        UpiPaymentResponseHandler(cancelled, null, UpiConfig()).onCancel("upi-cancel")
        assertEquals("${Activity.RESULT_CANCELED}:upi-cancel", result(cancelled))
    }
}
