package com.navrimilenavryala.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.firebase.platforminfo.DelegatingCallback
import androidx.datastore.core.g0
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.SetMPinResponse
import com.payu.checkoutpro.layers.CheckoutActionHandler
import com.payu.checkoutpro.layers.QuickOptionsHandler
import com.payu.checkoutpro.utils.QuickOptionsUtils
import com.payu.checkoutpro.models.ApiObject
import com.payu.checkoutpro.models.D
import com.payu.checkoutpro.models.DeviceDetailsApiObject
import com.payu.checkoutpro.models.OlwApiObject
import com.payu.checkoutpro.utils.m
import com.payu.india.Model.BalanceResponse
import com.payu.india.Model.J
import com.payu.india.Model.Olw.FlagPair
import com.payu.india.Model.S
import com.payu.india.Model.SavedCardInfo
import com.payu.india.Model.TaxSpecification
import com.payu.india.Model.WalletBalance
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.paymentparamhelper.c
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.PaymentViewModel2
import okhttp3.internal.platform.l
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The app's api layer for the checkout: the payment to make, and the checkout [listener] that it
 * reports to. The payment details, the wallet (OLW) api and the other checkout calls are form posts
 * to the payment server's web service (the app's payu_web_service_url).
 */
open class CheckoutApiLayer(
    override val payUPaymentParams: PayUPaymentParams,
    val listener: PayUCheckoutProListener
) : BaseApiLayer() {
    /** The payment's params in the payment helper's form. */
    val payuBizparams = c()

    /** The app, for the calls that describe it. */
    lateinit var context: Context

    /** The checkout's shared state, which the wallet's status answer goes on to. */
    var paymentViewModel: PaymentViewModel2? = null

    /** The device-details call in use. */
    var deviceDetailsApiObject: DeviceDetailsApiObject? = null

    /**
     * Pays with the chosen option: asks the listener for the payment's hash, builds the request for
     * the option's type with it and opens the payment page on it, or for UPI, GPay and PhonePe pays
     * through [UpiPayment] (not when a bank code it needs is missing).
     */
    override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) {
        val option = paymentModel.paymentOption ?: return
        val request = D(this, option.paymentType, option)
        askHash(request.u(), "${payUPaymentParams.key}|${payUPaymentParams.transactionId}|${payUPaymentParams.amount}|") { hashes ->
            (androidx.datastore.migrations.a(3, request, hashes).invoke() as String?)?.let {
                val checkout = SdkUiInitializer.checkoutActivity?.get()
                // UPI, GPay and PhonePe are paid through the UPI SDK and its pages.
                if (checkout != null && (option.paymentType == PaymentType.UPI || (option.otherParams as? HashMap<*, *>)?.get("bankCode") in listOf("TEZ", "PHONEPE"))) {
                    UpiPayment.pay(checkout, option, it)
                } else {
                    context.startActivity(Intent(context, PayUOtpAssistActivity::class.java).putExtra("postData", it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    /**
     * Asks the listener (so Dart) for the hash [name] of [hashString]; [onHashes] gets the hashes by
     * name through the hash-result role.
     */
    fun askHash(name: String, hashString: String, onHashes: (HashMap<String, String>) -> Unit) {
        com.payu.checkoutpro.utils.i.b_2[name] = com.payu.checkoutpro.listeners.a(onHashes)
        com.payu.checkoutpro.utils.i.d_2[name] = System.currentTimeMillis()
        listener.generateHash(hashMapOf("hashName" to name, "hashString" to hashString),
            DelegatingCallback(com.payu.checkoutpro.models.l(name), com.payubiz.payu_checkoutpro_flutter.b.LISTENER_KIND))
    }

    /**
     * Opens the checkout from [activity] on the list of [paymentType]: asks the listener for the
     * hash of the payment details call, fetches the details with it and keeps them in m.f. A
     * failure goes to the listener's onError.
     */
    fun open(activity: Activity, paymentType: PaymentType, showLoginView: Boolean) {
        l.configureServiceUrls(activity)
        context = activity.applicationContext
        SdkUiInitializer.apiLayer = this
        m.q = this
        val command = "payment_related_details_for_mobile_sdk"
        val credential = payUPaymentParams.userCredential ?: "default"
        askHash(command, "${payUPaymentParams.key}|$command|$credential|") { hashes ->
            Thread {
                val details = try {
                    paymentDetails(post(form("key" to payUPaymentParams.key, "command" to command, "var1" to credential, "hash" to hashes[command])))
                } catch (e: Exception) {
                    ErrorResponse().apply { errorMessage = e.message }
                }
                Handler(Looper.getMainLooper()).post {
                    if (details is S) {
                        m.f = details
                        val modes = paymentModes()
                        QuickOptionsUtils.quickOptionsList = modes
                        val start = { _: Any? ->
                            val options = modes.firstOrNull { it.type == paymentType }?.optionDetail ?: ArrayList()
                            activity.startActivity(Intent(activity, CheckoutActivity::class.java).putExtra("paymentType", paymentType)
                                .putParcelableArrayListExtra("allBanksList", options).putExtra("showLoginView", showLoginView))
                        }
                        // The closed-loop wallet's balance is fetched first, and goes into its option.
                        val wallet = modes.firstOrNull { it.type == PaymentType.CLOSED_LOOP_WALLET }?.optionDetail?.firstOrNull() as? SodexoCardOption
                        if (wallet == null) start(null) else callApi("key" to payUPaymentParams.key, "command" to "get_wallet_balance", "var1" to wallet.walletUrn) { answer ->
                            QuickOptionsHandler(start, 0).invoke(BalanceResponse().apply {
                                balanceInfo = BalanceResponse.BalanceInfo().apply { balance = answer?.optJSONObject("balanceInfo")?.optString("balance") }
                            })
                        }
                    } else {
                        listener.onError(details as ErrorResponse)
                    }
                }
            }.start()
        }
    }

    /** The payment details in the server's answer, or its error. */
    private fun paymentDetails(json: JSONObject): Any {
        if (json.optInt("status") != 1) {
            return ErrorResponse().apply { errorMessage = json.optString("msg"); errorCode = json.optInt("status") }
        }
        fun options(array: JSONArray?) = (0 until (array?.length() ?: 0)).mapTo(ArrayList()) { option(array!!.getJSONObject(it)) }
        val tax = json.optJSONObject("taxSpecification") ?: JSONObject()
        return S().apply {
            f = options(json.optJSONArray("netBanking"))
            g = options(json.optJSONArray("wallet"))
            y = json.optJSONObject("upi")?.let { option(it) }
            H = TaxSpecification().apply { c = tax.optString("nb"); e = tax.optString("wallet"); f = tax.optString("upi") }
            olw = options(json.optJSONArray("olw"))
            I = json.optJSONObject("closedLoopWallet")?.let { option(it) }
            W = I?.let { arrayListOf(it) }
            val cards = json.optJSONArray("savedCards") ?: JSONArray()
            savedCards = (0 until cards.length()).mapTo(ArrayList()) { i ->
                cards.getJSONObject(i).let { SavedCardInfo().apply { cardToken = it.optString("cardToken"); cardLabel = it.optString("cardLabel") } }
            }
        }
    }

    private fun option(json: JSONObject) = J().apply {
        a = json.optString("title"); b = json.optString("category"); e = json.optString("bankCode"); h = json.optString("additionalCharge")
    }

    /** The payment modes of the details in m.f, their options carrying their charges and GST. */
    fun paymentModes(): ArrayList<PaymentMode> {
        val modes = ArrayList<PaymentMode>()
        fun add(type: PaymentType, name: String, items: List<J>) {
            if (items.isEmpty()) return
            modes.add(PaymentMode().apply {
                this.type = type
                this.name = name
                optionDetail = items.mapTo(ArrayList()) { item ->
                    when (type) {
                        PaymentType.UPI -> com.payu.base.models.UPIOption()
                        PaymentType.WALLET -> com.payu.base.models.WalletOption()
                        PaymentType.OLW -> OlwPaymentOption()
                        else -> PaymentOption()
                    }.apply {
                        bankName = item.a
                        bankCode = item.e
                        paymentType = type
                        otherParams = hashMapOf("bankCode" to item.e)
                        l.applyAdditionalCharges(type, this)
                    }
                }
            })
        }
        add(PaymentType.NB, "Net Banking", m.f?.f ?: emptyList())
        add(PaymentType.UPI, "UPI", listOfNotNull(m.f?.y))
        add(PaymentType.WALLET, "Wallets", m.f?.g ?: emptyList())
        add(PaymentType.OLW, "OLW", m.f?.olw ?: emptyList())
        // The user's saved cards, by their tokens.
        m.f?.savedCards?.takeIf { it.isNotEmpty() }?.let { cards ->
            modes.add(PaymentMode().apply {
                type = PaymentType.SAVED_CARD
                name = "Saved cards"
                optionDetail = cards.mapTo(ArrayList()) { card ->
                    SavedCardOption().apply { bankName = card.cardLabel; cardToken = card.cardToken; paymentType = PaymentType.SAVED_CARD; otherParams = hashMapOf("bankCode" to "CC") }
                }
            })
        }
        l.addPaymentModes(modes)
        return modes
    }

    /** The URL-encoded form of [fields]. */
    private fun form(vararg fields: Pair<String, String?>) =
        fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second ?: "", "UTF-8") }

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
        callApi("command" to "olw_status", "mobile" to phone, "bank_code" to bankCode) { answer ->
            val json = answer ?: JSONObject().put("msg", "No answer")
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
        callApi("command" to "check_eligibility", "mobile" to mobile, "amount" to payUPaymentParams.amount) {
            task.onPayuNetworkAsyncTaskResponse(it?.toString(), "CHECK_ELIGIBILITY")
        }

    /** Deletes the saved card [option], signed with the hash that the listener makes for it; [onDeleted] gets the answer. */
    fun deleteSavedOption(option: PaymentOption, onDeleted: OnDeleteSavedOptionListener) {
        val command = "delete_payment_instrument"
        askHash(command, "${payUPaymentParams.key}|$command|${payUPaymentParams.userCredential}|") { hashes ->
            CheckoutActionHandler(this, option, onDeleted, 0).invoke(hashes[command])
        }
    }

    /** Posts [form] to the web service and reads its JSON answer. */
    private fun post(form: String) = JSONObject(com.payu.phonepe.h.SINGLETON.post(form))

    /** Posts [fields] on a worker thread; [onAnswer] gets the answer, or null when it failed, on the main thread. */
    private fun callApi(vararg fields: Pair<String, String?>, onAnswer: (JSONObject?) -> Unit) {
        Thread {
            val answer = try {
                post(form(*fields))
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
                post(api.postData())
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
        callApi("command" to "olw_" + api.flow.lowercase(), "device_id" to api.deviceId, "mobile" to api.mobile,
            "otp" to api.otp, "mpin" to api.mPin, "amount" to api.payUPaymentParams?.amount) { answer ->
            val response = answer?.let { json ->
                OlwAPIResponse().apply {
                    responseCode = json.optInt("responseCode")
                    responseMessage = json.optString("responseMessage").ifEmpty { null }
                    token = json.optString("token").ifEmpty { null }
                }
            }
            api.callback(if (api.flow == MPinAction.SETMPIN.name) response?.let { SetMPinResponse().apply { olwAPIResponse = it } } else response)
        }
    }

    /** Back on a checkout screen leaves the checkout, which the listener hears as a cancel. */
    override fun onBackPressed(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.finish()
        listener.onPaymentCancel(false)
    }
}
