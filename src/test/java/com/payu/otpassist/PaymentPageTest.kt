package com.payu.otpassist

import android.webkit.WebView
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.utils.i
import com.payu.custombrowser.widgets.ProgressLoaderDialog
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface
import com.payu.ui.R
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.view.fragments.CheckoutTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentPageTest : CheckoutTestSupport() {
    val dart = ArrayList<String>()
    var hashListener: PayUHashGenerationListener? = null

    @Test
    fun netBankingPaidOnThePage() {
        reset()
        params.transactionId = "t1"; params.key = "k1"
        val checkout = start(listArguments(arrayListOf(option("HDFC Bank", "HDFB"), option("Axis Bank", "AXIB")), PaymentType.NB))
        i.c_2 = object : PayUCheckoutProListener {
            override fun generateHash(params: HashMap<String, Any>?, listener: PayUHashGenerationListener?) { dart += "generateHash $params"; hashListener = listener }
            override fun onPaymentSuccess(response: Any?) { dart += "onPaymentSuccess $response" }
            override fun onPaymentFailure(response: Any?) { dart += "onPaymentFailure $response" }
            override fun onPaymentCancel(isTxnInitiated: Boolean) { dart += "onPaymentCancel $isTxnInitiated" }
            override fun onError(errorResponse: ErrorResponse?) { dart += "onError ${errorResponse?.errorMessage}" }
            override fun setWebViewProperties(webView: WebView?, bank: Any?) {}
        }
        checkout.findViewById<android.view.View>(R.id.tvPayableAmount).performClick()
        assertEquals(listOf<String>(), dart)
        checkout.clickRow("HDFC Bank")
        checkout.findViewById<android.view.View>(R.id.tvPayableAmount).performClick()
        hashListener!!.onHashGenerated(hashMapOf("payment_hash" to "h1"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println(intent.getStringExtra("postData"))
        val page = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, intent).setup().get()
        assertTrue(ProgressLoaderDialog.instance!!.isShowing)
        val web = (page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(1) as WebView
        println(shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("PayU") as PayUOtpAssistWebInterface
        bridge.onPayuSuccess("{\"status\":\"success\"}")
        bridge.onSuccess("merchant-ok")
        idle()
        println(dart)
        assertTrue(page.isFinishing)
    }
}
