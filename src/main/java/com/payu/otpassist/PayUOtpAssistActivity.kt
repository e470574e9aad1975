/*
 * Shows a thin animated loader above a WebView, registers itself as the app-wide OTP-assist
 * callback and polls the payment status on a background timer. Success, failure, error and back
 * each run stopWaiting before reporting to the checkout listener and finishing, and onDestroy
 * repeats that cleanup, so the poll and the registration end with the screen.
 */
package com.payu.otpassist

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import com.google.android.gms.common.wrappers.a
import com.google.firebase.platforminfo.DelegatingCallback
import com.payu.base.models.ErrorResponse
import com.payu.checkoutpro.utils.EventType
import com.payu.checkoutpro.utils.CheckoutProUtils
import com.payu.custombrowser.widgets.ProgressLoaderDialog
import com.payu.custombrowser.widgets.SnoozeLoaderView
import com.payu.otpassist.apis.OtpAssistPayment
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.phonepe.PhonePeUtils
import com.payu.phonepe.ServiceConfig
import com.payu.ui.SdkUiInitializer
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The payment page: its WebView posts the payment request (the "postData" extra) to the post URL,
 * and the page's bridge ([PayUOtpAssistWebInterface], "PayU" to the page's script) or the payment's
 * status, polled from the web service by its txnid, gives the outcome to the checkout listener,
 * logged as the "CB Callback" analytics event.
 * The loaders show while it waits.
 */
class PayUOtpAssistActivity : Activity(), PayUOtpAssistCallback {
    private lateinit var snoozeLoader: SnoozeLoaderView
    private val client = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        snoozeLoader = SnoozeLoaderView(this)
        // The page gets this activity through the bridge and the raw "postData" extra, which is
        // null if the launching intent did not set it.
        val webView = ServiceConfig.SINGLETON.page(this, PayUOtpAssistWebInterface(this), intent.getStringExtra("postData"))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The loader strip is 24 dp in pixels, truncated: at density 2.75 that is 66 px; the
            // web view fills the rest.
            addView(snoozeLoader, LinearLayout.LayoutParams.MATCH_PARENT, (24 * resources.displayMetrics.density).toInt())
            addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        // Set before polling starts, and cleared in onDestroy only while it still points here.
        PhonePeUtils.otpAssistCallback = this
        snoozeLoader.startAnimation()
        ProgressLoaderDialog.getInstance(this).show()
        // A missing SDK layer, params or transaction id falls back to an empty txnid instead of
        // stopping the poll.
        pollStatus(SdkUiInitializer.apiLayer?.payUPaymentParams?.transactionId.orEmpty())
    }

    /** Asks the web service for the payment's status every 5 s; each answer goes to the OTP-assist response role. */
    private fun pollStatus(txnid: String) {
        val response = DelegatingCallback(15)
        // Cancelling any earlier timer first means a second call does not leave an older poll
        // running.
        OtpAssistPayment.statusTimer?.cancel()
        // A daemon timer with no start delay and a 5000 ms period: the first request goes at once,
        // and as the blocking call runs on the timer's single thread, requests never overlap and a
        // slow one delays the next.
        OtpAssistPayment.statusTimer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The txnid is URL-encoded, so "TX 1/2" is sent as var1=TX+1%2F2.
                    val form = "command=verify_payment&var1=" + URLEncoder.encode(txnid, "UTF-8")
                    var code = 0
                    val call = client.newCall(
                        Request.Builder().url(ServiceConfig.SINGLETON.webServiceUrl)
                            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
                    )
                    val answer = try {
                        call.execute().use { answered ->
                            code = answered.code
                            answered.body!!.string()
                        }
                    } catch (e: Exception) {
                        // Any failure, including an absent body, reports code 0 with the
                        // exception's message, or an empty string if it has none.
                        code = 0
                        e.message.orEmpty()
                    }
                    runOnUiThread { response.onPayUAsyncTaskResponse(form, answer, call, code) }
                }
            }, 0, 5000)
        }
    }

    /** The page has answered: the loaders and the status poll stop. */
    private fun stopWaiting() {
        // Nulling the shared field after cancelling marks the payment as ended.
        OtpAssistPayment.statusTimer?.cancel()
        OtpAssistPayment.statusTimer = null
        snoozeLoader.cancelAnimation()
        ProgressLoaderDialog.instance?.dismiss()
    }

    override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) {
        a.a(this, payUResponse, EventType.Info)
        stopWaiting()
        // The listener gets both responses in one map under "payuResponse" and "merchantResponse";
        // nothing is reported if no listener is set.
        CheckoutProUtils.checkoutListener?.onPaymentSuccess(hashMapOf("payuResponse" to payUResponse, "merchantResponse" to merchantResponse))
        finish()
    }

    override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) {
        a.a(this, payUResponse, EventType.Error)
        stopWaiting()
        CheckoutProUtils.checkoutListener?.onPaymentFailure(hashMapOf("payuResponse" to payUResponse, "merchantResponse" to merchantResponse))
        finish()
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        a.a(this, errorMessage, EventType.Error)
        stopWaiting()
        // Only the message reaches the listener; the error code is not carried into the
        // ErrorResponse.
        CheckoutProUtils.checkoutListener?.onError(ErrorResponse().apply { this.errorMessage = errorMessage })
        finish()
    }

    /** Back on the page leaves the payment. */
    override fun onBackPressed() {
        stopWaiting()
        CheckoutProUtils.checkoutListener?.onPaymentCancel(true)
        finish()
    }

    override fun onDestroy() {
        stopWaiting()
        // The identity check leaves a newer screen's registration in place.
        if (PhonePeUtils.otpAssistCallback === this) PhonePeUtils.otpAssistCallback = null
        super.onDestroy()
    }
}
