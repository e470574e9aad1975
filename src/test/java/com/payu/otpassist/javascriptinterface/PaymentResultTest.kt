package com.payu.otpassist.javascriptinterface

import android.app.Activity
import android.os.Looper
import com.payu.gpay.GPayResponseActivity
import com.payu.gpay.intent.GPayJsInterface
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.phonepe.PaymentCallbackHolder
import com.payu.phonepe.PhonePeUtils
import com.payu.phonepe.javascript.PhonePeJavascriptInterface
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

/** The payment pages' JavaScript results, and their timeouts, delivered to the app and closing the page. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {
    private val results = mutableListOf<String>()

    @After
    fun reset() {
        PhonePeUtils.otpAssistCallback = null
        PaymentCallbackHolder.SINGLETON.callback = null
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
        bridge.onPayuSuccess("payu-ok")
        bridge.onSuccess("merchant-ok")
        assertTrue(page.isFinishing)

        // The merchant page never answers: the timeout delivers the PayU response alone.
        val timedOut = PayUOtpAssistWebInterface(start(Activity::class.java))
        timedOut.onPayuFailure("payu-failed")
        passTime(99)
        assertEquals(listOf("success merchant-ok payu-ok"), results)
        passTime(2)
        assertTrue(timedOut.activity.isFinishing)

        val gone = Robolectric.buildActivity(Activity::class.java).setup().destroy().get()
        TaskRunnable(PayUOtpAssistWebInterface(gone).apply { onPayuSuccess("late") }, 0).run()
        assertEquals(listOf("success merchant-ok payu-ok", "failure null payu-failed"), results)

        // Without a callback the result is only logged, and the page still closes.
        PhonePeUtils.otpAssistCallback = null
        val unheard = start(Activity::class.java)
        TaskRunnable(PayUOtpAssistWebInterface(unheard), 0).run()
        assertTrue(unheard.isFinishing)
    }

    @Test
    fun gpayResultCompletesTheTransactionAndTheTimeoutFinishesIt() {
        val paid = start(GPayResponseActivity::class.java)
        val logged = ArrayList<String>()
        val bridge = GPayJsInterface().apply { activity = paid; analytics = object : PayUAnalytics(paid, "") { override fun log(event: String) { logged.add(event) } } }
        bridge.onPayuSuccess("payu-paid")
        assertTrue(logged.single().contains("\"value\":\"success_transaction\""))
        bridge.onSuccess("merchant-paid")
        assertEquals("${Activity.RESULT_OK}:payu-paid", result(paid))
        assertTrue(paid.isFinishing)
        passTime(101)
        assertEquals("${Activity.RESULT_OK}:payu-paid", result(paid))

        val waiting = start(GPayResponseActivity::class.java)
        GPayJsInterface().apply { activity = waiting; analytics = bridge.analytics }.onPayuFailure("payu-declined")
        passTime(99)
        assertFalse(waiting.isFinishing)
        passTime(2)
        assertEquals("${Activity.RESULT_FIRST_USER}:payu-declined", result(waiting))

        val cancelled = start(GPayResponseActivity::class.java)
        GPayJsInterface().apply { activity = cancelled }.onCancel("user-cancelled")
        assertEquals("${Activity.RESULT_CANCELED}:user-cancelled", result(cancelled))
    }

    @Test
    fun upiResponseFinishesThePaymentAtOnceOrWhenItsTimerEnds() {
        val immediate = start(PaymentResponseUpiSdkActivity::class.java)
        UpiPaymentResponseHandler(immediate, null, UpiConfig()).onPayuSuccess("upi-paid")
        assertEquals("${Activity.RESULT_OK}:upi-paid", result(immediate))

        SDK.SINGLETON.upiConfigBean = UpiConfig().apply { merchantResponseTimeout = 5000 }
        val timed = start(PaymentResponseUpiSdkActivity::class.java)
        val handler = UpiPaymentResponseHandler(timed, null, UpiConfig())
        handler.onPayuFailure("upi-declined")
        passTime(4)
        assertFalse(timed.isFinishing)
        passTime(2)
        assertEquals("${Activity.RESULT_FIRST_USER}:upi-declined", result(timed))

        // The merchant page's answer comes first: the PayU response still wins over its data.
        val answered = start(PaymentResponseUpiSdkActivity::class.java)
        UpiPaymentResponseHandler(answered, null, UpiConfig()).apply {
            onPayuSuccess("payu-first")
            onFailure("merchant-data")
        }
        assertEquals("${Activity.RESULT_OK}:payu-first", result(answered))

        val cancelled = start(PaymentResponseUpiSdkActivity::class.java)
        UpiPaymentResponseHandler(cancelled, null, UpiConfig()).onCancel("upi-cancel")
        assertEquals("${Activity.RESULT_CANCELED}:upi-cancel", result(cancelled))
    }

    @Test
    fun phonePeResultIsDeliveredByThePageOrByItsTimeout() {
        PaymentCallbackHolder.SINGLETON.callback = object : PaymentCallbackHolder.Callback {
            override fun onPaymentOptionSuccess(merchantResponse: String?, payuResponse: String?) { results += "success $merchantResponse $payuResponse" }
            override fun onPaymentOptionFailure(merchantResponse: String?, payuResponse: String?) { results += "failure $merchantResponse $payuResponse" }
        }
        val page = start(Activity::class.java)
        PhonePeJavascriptInterface(page).apply {
            onPayuFailure("payu-declined")
            onFailure("merchant-declined")
        }
        assertTrue(page.isFinishing)

        val waiting = PhonePeJavascriptInterface(start(Activity::class.java))
        waiting.onPayuSuccess("payu-paid")
        passTime(101)
        assertEquals(listOf("failure merchant-declined payu-declined", "success null payu-paid"), results)
        assertTrue(waiting.activity.isFinishing)
    }
}
