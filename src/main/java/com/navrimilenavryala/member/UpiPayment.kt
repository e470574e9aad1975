package com.navrimilenavryala.member

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.payu.base.models.PaymentOption
import com.payu.base.models.UPIOption
import com.payu.custombrowser.PackageListDialogFragment
import com.payu.custombrowser.PayUCustomBrowserCallback
import com.payu.custombrowser.bean.BrowserConfig
import com.payu.phonepe.PaymentCallbackHolder
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.CheckoutFragment
import com.payu.upisdk.SDK
import com.payu.upisdk.bean.UpiConfig
import com.payu.upisdk.callbacks.PayUUPICallback
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity
import com.payu.upisdk.wrapper.GpayWrapperBridge
import com.payu.upisdk.wrapper.PhonePeWrapperBridge
import okhttp3.internal.platform.l
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The app's UPI payments: GPay (TEZ, TEZOMNI) through GpayWrapperBridge, PhonePe through
 * PhonePeWrapperBridge, a VPA once the payment server's check finds it valid, and any other UPI app
 * through its upi://pay intent, the last two on the UPI result page. The UPI SDK's and the PhonePe
 * page's callbacks report to the checkout listener, and so to Dart.
 */
object UpiPayment {
    private object Callback : PayUUPICallback(), PaymentCallbackHolder.Callback {
        override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) {
            com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener?.onPaymentSuccess(hashMapOf("payuResponse" to payuResponse, "merchantResponse" to merchantResponse))
        }

        override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) {
            com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener?.onPaymentFailure(hashMapOf("payuResponse" to payuResponse, "merchantResponse" to merchantResponse))
        }

        override fun onPaymentTerminate() {
            com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener?.onPaymentCancel(true)
        }

        override fun onPaymentOptionSuccess(merchantResponse: String?, payuResponse: String?) = onPaymentSuccess(payuResponse, merchantResponse)

        override fun onPaymentOptionFailure(merchantResponse: String?, payuResponse: String?) = onPaymentFailure(payuResponse, merchantResponse)
    }

    /** Pays [option] with the payment request [postData] (a form: key, txnid, amount, ...). */
    fun pay(activity: FragmentActivity, option: PaymentOption, postData: String) {
        SDK.SINGLETON.payUUpiCallback = Callback
        PaymentCallbackHolder.SINGLETON.callback = Callback
        val form = l.parseQueryString(postData)
        val config = UpiConfig().apply {
            payuPostData = postData
            merchantKey = form["key"]
            transactionID = form["txnid"]
        }
        SDK.SINGLETON.upiConfigBean = config
        when (Utils.getBankCodeFromMap(option.otherParams as? HashMap<*, *> ?: HashMap<Any, Any>())) {
            "TEZ", "TEZOMNI" -> GpayWrapperBridge().startPayment(activity, config)
            "PHONEPE" -> PhonePeWrapperBridge().a(activity, postData)
            "UPI", "UPITPV" -> verifyVpa(activity, form["key"], (option as UPIOption).vpa)
            else -> openPage(activity, (option as? UPIOption)?.packageName)
        }
    }

    /** Asks the app for the check's hash, then the payment server about [vpa]; valid goes on to the result page. */
    private fun verifyVpa(activity: FragmentActivity, key: String?, vpa: String?) {
        (SdkUiInitializer.apiLayer as CheckoutApiLayer).askHash("validateVPA", "$key|validateVPA|$vpa|") { hashes ->
            BrowserConfig.SINGLETON.payuCustomBrowserCallback = object : PayUCustomBrowserCallback() {
                override fun onVpaVerified(response: String) {
                    val answer = JSONObject(response)
                    if (answer.optInt("isVPAValid") == 1) {
                        activity.runOnUiThread { openPage(activity, null) }
                    } else {
                        showError(activity, answer.optString("msg"))
                    }
                }

                override fun onVpaVerificationFailed(message: String) = showError(activity, message)
            }
            PackageListDialogFragment().verifyVpa("key=$key&command=validateVPA&var1=${URLEncoder.encode(vpa, "UTF-8")}&hash=${hashes["validateVPA"]}")
        }
    }

    /** The check's error, shown on the UPI ID screen. */
    private fun showError(activity: FragmentActivity, message: String) {
        activity.runOnUiThread {
            activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()?.paymentViewModel?.message?.value = message
        }
    }

    private fun openPage(activity: Activity, packageName: String?) =
        activity.startActivity(Intent(activity, PaymentResponseUpiSdkActivity::class.java).putExtra("packageName", packageName))
}
