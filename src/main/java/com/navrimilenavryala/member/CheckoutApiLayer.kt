package com.navrimilenavryala.member

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.datastore.core.g0
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.SetMPinResponse
import com.payu.checkoutpro.layers.CheckoutActionHandler
import com.payu.checkoutpro.models.ApiObject
import com.payu.checkoutpro.models.DeviceDetailsApiObject
import com.payu.checkoutpro.models.OlwApiObject
import com.payu.india.Model.Olw.FlagPair
import com.payu.india.Model.S
import com.payu.india.Model.WalletBalance
import com.payu.paymentparamhelper.c
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.viewmodel.PaymentViewModel2
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's api layer for the checkout: the payment to make, and the option chosen for it handed
 * to [onPaymentChosen]. The wallet (OLW) api and the other checkout calls are form posts to the
 * payment server's web service (the app's payu_web_service_url).
 */
class CheckoutApiLayer(
    override val payUPaymentParams: PayUPaymentParams,
    private val onPaymentChosen: (PaymentModel, String?) -> Unit
) : BaseApiLayer() {
    /** The payment's params in the payment helper's form. */
    val payuBizparams = c()

    /** The app, for the calls that describe it. */
    lateinit var context: Context

    /** The checkout's shared state, which the wallet's status answer goes on to. */
    var paymentViewModel: PaymentViewModel2? = null

    /** The device-details call in use. */
    var deviceDetailsApiObject: DeviceDetailsApiObject? = null

    override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) {
        onPaymentChosen(paymentModel, toolbarTitle)
    }

    /**
     * Asks the web service for the wallet's balance and MPIN state at [phone]; the answer sets the
     * wallet [option] (g0's status role), which then goes on as the chosen wallet (g0's wallet role).
     */
    override fun fetchBalanceForOlw(
        option: OlwPaymentOption?,
        phone: String,
        bankCode: String?,
        callback: (BottomSheetLoaderData?, String?, String?, Boolean) -> Unit
    ) {
        callApi(mapOf("command" to "olw_status", "mobile" to phone, "bank_code" to bankCode)) { answer ->
            val json = answer?.let { JSONObject(it) } ?: JSONObject().put("msg", "No answer")
            val status = S().apply {
                J = WalletBalance().apply {
                    if (json.has("balance")) {
                        b = json.getString("balance")
                        e = FlagPair().apply { firstFlag = json.optBoolean("mPinSet"); secondFlag = json.optBoolean("registered") }
                    } else d = json.optString("msg")
                }
            }
            callback(null, status.J.b, status.J.d, status.J.e != null)
            g0(2, option, g0(5, paymentViewModel, context)).invoke(status)
        }
    }

    /**
     * Asks the web service whether the user's [mobile] may pay the payment's amount with OlaMoney;
     * [task] gets the answer as CHECK_ELIGIBILITY.
     */
    fun checkOlaMoneyEligibility(mobile: String?, task: PayuNetworkAsyncTaskInterface) =
        callApi(mapOf("command" to "check_eligibility", "mobile" to mobile, "amount" to payUPaymentParams.amount)) {
            task.onPayuNetworkAsyncTaskResponse(it, "CHECK_ELIGIBILITY")
        }

    /** Deletes the saved card [option]; [listener] gets the answer. */
    fun deleteSavedOption(option: PaymentOption, listener: OnDeleteSavedOptionListener) =
        CheckoutActionHandler(this, option, listener, 0).invoke(null)

    /** Posts [form] to the web service and reads its answer. */
    private fun post(form: String): String {
        val connection = URL(com.payu.phonepe.h.SINGLETON.webServiceUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** Posts [fields] on a worker thread; [onAnswer] gets the answer, or null when it failed, on the main thread. */
    private fun callApi(fields: Map<String, String?>, onAnswer: (String?) -> Unit) {
        Thread {
            val answer = try {
                post(fields.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value ?: "", "UTF-8") })
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { onAnswer(answer) }
        }.start()
    }

    /** Posts [api]'s form; the answer, or the failure, goes to [api] on the main thread. */
    fun callApi(api: ApiObject) {
        Thread {
            val answer = try {
                JSONObject(post(api.postData()))
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post { if (answer is JSONObject) api.onResponse(answer) else api.onError((answer as Exception).message.toString()) }
        }.start()
    }

    /**
     * Posts the wallet api call [api] of its flow; its callback gets the server's answer (for the
     * set-MPIN flow as a SetMPinResponse), or null, on the main thread.
     */
    fun callApi(api: OlwApiObject) {
        callApi(mapOf("command" to "olw_" + api.flow.lowercase(), "device_id" to api.deviceId, "mobile" to api.mobile,
            "otp" to api.otp, "mpin" to api.mPin, "amount" to api.payUPaymentParams?.amount)) { answer ->
            val response = answer?.let { JSONObject(it) }?.let { json ->
                OlwAPIResponse().apply {
                    responseCode = json.optInt("responseCode")
                    responseMessage = json.optString("responseMessage").ifEmpty { null }
                }
            }
            api.callback(if (api.flow == MPinAction.SETMPIN.name) response?.let { SetMPinResponse().apply { olwAPIResponse = it } } else response)
        }
    }

    /** Back on a checkout screen leaves the checkout. */
    override fun onBackPressed(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.finish()
    }
}
