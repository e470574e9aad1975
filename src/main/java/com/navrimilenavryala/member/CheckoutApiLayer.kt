package com.navrimilenavryala.member

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.firebase.platforminfo.DelegatingCallback
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.SetMPinResponse
import com.payu.checkoutpro.models.ApiObject
import com.payu.checkoutpro.models.D
import com.payu.checkoutpro.models.DeviceDetailsApiObject
import com.payu.checkoutpro.models.OlwApiObject
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.paymentparamhelper.c
import com.payu.ui.model.models.BottomSheetLoaderData
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's api layer for the checkout: the payment to make, and the option chosen for it handed
 * to [onPaymentChosen]. The app has no wallet balance service, so a balance fetch fails. The wallet
 * (OLW) api and the other checkout calls are form posts to the payment server's web service (the
 * app's payu_web_service_url).
 */
class CheckoutApiLayer(
    override val payUPaymentParams: PayUPaymentParams,
    private val onPaymentChosen: (PaymentModel, String?) -> Unit
) : BaseApiLayer() {
    /** The payment's params in the payment helper's form. */
    val payuBizparams = c()

    /** The app, for the calls that describe it. */
    lateinit var context: Context

    /** The device-details call in use. */
    var deviceDetailsApiObject: DeviceDetailsApiObject? = null

    /**
     * Pays with the chosen option: asks the listener for the payment's hash, builds the request for
     * the option's type with it and opens the payment page on it (not when a bank code it needs is
     * missing).
     */
    override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) {
        onPaymentChosen(paymentModel, toolbarTitle)
        val option = paymentModel.paymentOption ?: return
        val request = D(this, option.paymentType, option)
        val hashName = request.u()
        com.payu.checkoutpro.utils.i.b_2[hashName] = com.payu.checkoutpro.listeners.a { hashes ->
            (androidx.datastore.migrations.a(3, request, hashes).invoke() as String?)?.let {
                context.startActivity(Intent(context, PayUOtpAssistActivity::class.java).putExtra("postData", it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        com.payu.checkoutpro.utils.i.d_2[hashName] = System.currentTimeMillis()
        com.payu.checkoutpro.utils.i.c_2?.generateHash(
            hashMapOf("hashName" to hashName, "hashString" to "${payUPaymentParams.key}|${payUPaymentParams.transactionId}|${payUPaymentParams.amount}|"),
            DelegatingCallback(com.payu.checkoutpro.models.l(hashName), 0))
    }

    override fun fetchBalanceForOlw(
        option: OlwPaymentOption?,
        phone: String,
        bankCode: String?,
        callback: (BottomSheetLoaderData?, String?, String?, Boolean) -> Unit
    ) {
        callback(null, null, "No wallet balance service", false)
    }

    /** Posts [form] to the web service and reads its JSON answer. */
    private fun post(form: String): JSONObject {
        val connection = URL(com.payu.phonepe.h.SINGLETON.webServiceUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    /** Posts [api]'s form on a worker thread; the answer, or the failure, goes to [api]. */
    fun callApi(api: ApiObject) {
        Thread {
            try {
                api.onResponse(post(api.postData()))
            } catch (e: Exception) {
                api.onError(e.message.toString())
            }
        }.start()
    }

    /** Posts [api] on a worker thread; its callback gets the server's answer on the main thread. */
    fun callApi(api: OlwApiObject) {
        Thread {
            val result = try {
                val form = mapOf("command" to "olw_" + api.flow.lowercase(), "device_id" to api.deviceId, "mobile" to api.mobile,
                    "otp" to api.otp, "mpin" to api.mPin, "amount" to (api.payUPaymentParams?.amount ?: ""))
                    .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
                val json = post(form)
                SetMPinResponse().apply {
                    olwAPIResponse = OlwAPIResponse().apply {
                        responseCode = json.getInt("responseCode")
                        responseMessage = json.optString("responseMessage").ifEmpty { null }
                    }
                }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { api.callback(result) }
        }.start()
    }

    /** Back on a checkout screen leaves the checkout. */
    override fun onBackPressed(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.finish()
    }
}
