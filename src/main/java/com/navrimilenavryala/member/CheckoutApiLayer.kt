package com.navrimilenavryala.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.apps.nbu.paisa.user.GPayApp
import com.google.firebase.platforminfo.DelegatingCallback
import androidx.datastore.core.g0
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.CardOption
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.OfferInfo
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentFlowState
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
import com.payu.checkoutpro.models.PaymentRequestBuilder
import com.payu.checkoutpro.models.DeviceDetailsApiObject
import com.payu.checkoutpro.models.OlwApiObject
import com.payu.checkoutpro.utils.CheckoutProState
import com.payu.india.Model.BalanceResponse
import com.payu.india.Model.PaymentModeOption
import com.payu.india.Model.Olw.FlagPair
import com.payu.india.Model.PaymentRelatedDetails
import com.payu.india.Model.SavedCardInfo
import com.payu.india.Model.TaxSpecification
import com.payu.india.Model.WalletBalance
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.paymentparamhelper.PaymentRequestParams
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.upisdk.SDK
import com.payu.upisdk.wrapper.GpayWrapperBridge
import com.payu.upisdk.wrapper.PhonePeWrapperBridge
import com.phonepe.app.PhonePeApp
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
    val payuBizparams = PaymentRequestParams()

    /** The app, for the calls that describe it. */
    lateinit var context: Context

    /** The checkout's shared state, which the wallet's status answer goes on to. */
    var paymentViewModel: CheckoutViewModel? = null

    /** The device-details call in use. */
    var deviceDetailsApiObject: DeviceDetailsApiObject? = null

    /** The merchant's offers for the payment, fetched with the payment details; null when there are none. */
    var offerDetails: FetchOfferDetails? = null

    /**
     * Pays with the chosen option: asks the listener for the payment's hash, builds the request for
     * the option's type with it and opens the payment page on it, or for UPI, GPay and PhonePe pays
     * through [UpiPayment] (not when a bank code it needs is missing).
     */
    override fun updatePaymentState(paymentModel: PaymentModel, toolbarTitle: String?) {
        val option = paymentModel.paymentOption ?: return
        val request = PaymentRequestBuilder(this, option.paymentType, option)
        askHash(request.hashName, "${payUPaymentParams.key}|${payUPaymentParams.transactionId}|${payUPaymentParams.amount}|") { hashes ->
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
        com.payu.checkoutpro.utils.CheckoutProUtils.hashListeners[name] = com.payu.checkoutpro.listeners.HashResultListener(onHashes)
        com.payu.checkoutpro.utils.CheckoutProUtils.hashRequestTimes[name] = System.currentTimeMillis()
        listener.generateHash(hashMapOf("hashName" to name, "hashString" to hashString),
            DelegatingCallback(com.payu.checkoutpro.models.HashRequest(name), com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin.LISTENER_KIND))
    }

    /**
     * Opens the checkout from [activity] on the list of [paymentType]: asks the listener for the
     * hash of the payment details call, fetches the details with it and keeps them in
     * CheckoutProState.paymentDetails, and fetches the merchant's offers for the payment's amount. A
     * failure goes to the listener's onError.
     */
    fun open(activity: Activity, paymentType: PaymentType, showLoginView: Boolean) {
        l.configureServiceUrls(activity)
        context = activity.applicationContext
        SdkUiInitializer.apiLayer = this
        CheckoutProState.apiLayer = this
        val command = "payment_related_details_for_mobile_sdk"
        val credential = payUPaymentParams.userCredential ?: "default"
        askHash(command, "${payUPaymentParams.key}|$command|$credential|") { hashes ->
            Thread {
                val details = try {
                    paymentDetails(post(form("key" to payUPaymentParams.key, "command" to command, "var1" to credential, "hash" to hashes[command])))
                } catch (e: Exception) {
                    ErrorResponse().apply { errorMessage = e.message }
                }
                val offers = if (details is PaymentRelatedDetails) runCatching { offers(post(form("key" to payUPaymentParams.key, "command" to "get_offers", "amount" to payUPaymentParams.amount))) }.getOrNull() else null
                Handler(Looper.getMainLooper()).post {
                    if (details is PaymentRelatedDetails) {
                        CheckoutProState.paymentDetails = details
                        offerDetails = offers
                        // GPay's and PhonePe's wrappers check that their apps are there (SDK.checkedAppList).
                        GpayWrapperBridge().b(activity, hashes[command], payUPaymentParams.key, credential)
                        PhonePeWrapperBridge().b(activity, hashes[command], payUPaymentParams.key, credential)
                        val modes = paymentModes()
                        QuickOptionsUtils.quickOptionsList = modes
                        val start = { _: Any? ->
                            val options = modes.firstOrNull { it.type == paymentType }?.optionDetail ?: ArrayList()
                            activity.startActivity(Intent(activity, CheckoutActivity::class.java).putExtra("paymentType", paymentType)
                                .putParcelableArrayListExtra("allBanksList", options).putExtra("showLoginView", showLoginView).apply {
                                    // The card screen's card, of the kinds listed, on the merchant's EMI plans.
                                    if (paymentType == PaymentType.CARD) putExtra("paymentModel", PaymentModel(CardOption().apply {
                                        this.paymentType = PaymentType.CARD
                                        otherParams = HashMap<String, Any?>()
                                        optionList = modes.firstOrNull { it.type == PaymentType.EMI }?.optionDetail.orEmpty().flatMapTo(ArrayList()) { it.optionList.orEmpty() }
                                    }, PaymentFlowState()))
                                })
                        }
                        // The closed-loop wallet's balance and the saved Sodexo card's are fetched first, and go into their options.
                        fun balance(answer: JSONObject?) = BalanceResponse().apply {
                            balanceInfo = BalanceResponse.BalanceInfo().apply { balance = answer?.optJSONObject("balanceInfo")?.optString("balance") }
                        }
                        val card = modes.firstOrNull { it.type == PaymentType.SODEXO }?.optionDetail?.firstOrNull() as? SodexoCardOption
                        val sodexo = { _: Any? ->
                            if (card == null || card.isNewCard) start(null) else callApi("key" to payUPaymentParams.key, "command" to "get_sodexo_balance", "var1" to card.sodexoSourceId) { answer ->
                                QuickOptionsHandler(start, 1).invoke(balance(answer))
                            }
                        }
                        val wallet = modes.firstOrNull { it.type == PaymentType.CLOSED_LOOP_WALLET }?.optionDetail?.firstOrNull() as? SodexoCardOption
                        if (wallet == null) sodexo(null) else callApi("key" to payUPaymentParams.key, "command" to "get_wallet_balance", "var1" to wallet.walletUrn) { answer ->
                            QuickOptionsHandler(sodexo, 0).invoke(balance(answer))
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
        // The user's saved Sodexo card, by its source id.
        CheckoutProState.sodexoSourceId = json.optString("sodexoSourceId").ifEmpty { null }
        return PaymentRelatedDetails().apply {
            netBanking = options(json.optJSONArray("netBanking"))
            wallets = options(json.optJSONArray("wallet"))
            upi = json.optJSONObject("upi")?.let { option(it) }
            cardKinds = options(json.optJSONArray("cards"))
            emiPlans = options(json.optJSONArray("emi"))
            si = options(json.optJSONArray("si"))
            bnplOptions = options(json.optJSONArray("bnpl")).mapTo(ArrayList()) { com.payu.india.Model.BnplOption().apply { title = it.title; bankCode = it.bankCode; additionalCharge = it.additionalCharge } }
            taxSpecification = TaxSpecification().apply { netBanking = tax.optString("nb"); wallet = tax.optString("wallet"); upi = tax.optString("upi"); bnpl = tax.optString("bnpl") }
            olw = options(json.optJSONArray("olw"))
            closedLoopWallet = json.optJSONObject("closedLoopWallet")?.let { option(it) }
            closedLoopWallets = closedLoopWallet?.let { arrayListOf(it) }
            closedLoopCards = options(json.optJSONArray("closedLoopCards"))
            val cards = json.optJSONArray("savedCards") ?: JSONArray()
            savedCards = (0 until cards.length()).mapTo(ArrayList()) { i ->
                cards.getJSONObject(i).let { SavedCardInfo().apply { cardToken = it.optString("cardToken"); cardLabel = it.optString("cardLabel") } }
            }
        }
    }

    /** The offers in the server's answer, by kind; null when it has none. */
    private fun offers(json: JSONObject): FetchOfferDetails? {
        fun list(name: String) = json.optJSONArray(name)?.let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }.mapTo(ArrayList()) { offer ->
                OfferInfo(offer.optString("offerKey"), offer.optString("title"), offer.optString("description")).apply {
                    offer.optJSONArray("bankCodes")?.let { codes -> (0 until codes.length()).mapTo(bankCodes) { codes.getString(it) } }
                }
            }
        }
        return FetchOfferDetails().apply { payuOfferArrayList = list("offers"); payuSkuOfferList = list("skuOffers") }
            .takeIf { !it.payuOfferArrayList.isNullOrEmpty() || !it.payuSkuOfferList.isNullOrEmpty() }
    }

    /** The options that the fetched offers hold for, which the offers list shows. */
    fun offerOptions(): ArrayList<PaymentOption> {
        val offers = listOfNotNull(offerDetails?.payuOfferArrayList, offerDetails?.payuSkuOfferList).flatten()
        return paymentModes().flatMap { it.optionDetail.orEmpty() }.filterTo(ArrayList()) { option -> offers.any { option.bankCode in it.bankCodes } }
    }

    private fun option(json: JSONObject) = PaymentModeOption().apply {
        title = json.optString("title"); category = json.optString("category"); bankCode = json.optString("bankCode"); additionalCharge = json.optString("additionalCharge")
    }

    /**
     * The payment modes of the details in CheckoutProState.paymentDetails, their options carrying
     * their charges and GST.
     */
    fun paymentModes(): ArrayList<PaymentMode> {
        val modes = ArrayList<PaymentMode>()
        fun add(type: PaymentType, name: String, items: List<PaymentModeOption>) {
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
                        bankName = item.title
                        bankCode = item.bankCode
                        paymentType = type
                        otherParams = hashMapOf("bankCode" to item.bankCode, "category" to item.category)
                        l.applyAdditionalCharges(type, this)
                    }
                }
            })
        }
        add(PaymentType.NB, "Net Banking", CheckoutProState.paymentDetails?.netBanking ?: emptyList())
        add(PaymentType.UPI, "UPI", listOfNotNull(CheckoutProState.paymentDetails?.upi))
        modes.find { it.type == PaymentType.UPI }?.optionDetail?.addAll(upiApps())
        add(PaymentType.WALLET, "Wallets", CheckoutProState.paymentDetails?.wallets ?: emptyList())
        add(PaymentType.CARD, "Cards", CheckoutProState.paymentDetails?.cardKinds ?: emptyList())
        // EMI: the issuers (the plans' categories), each listing its plans, which go on to pay.
        if (!CheckoutProState.paymentDetails?.emiPlans.isNullOrEmpty()) modes.add(PaymentMode().apply {
            type = PaymentType.EMI
            name = "EMI"
            optionDetail = CheckoutProState.paymentDetails!!.emiPlans.groupBy { it.category }.mapTo(ArrayList()) { (issuer, plans) ->
                EMIOption().apply {
                    bankName = issuer
                    paymentType = PaymentType.EMI
                    otherParams = HashMap<String, Any?>()
                    optionList = plans.mapTo(ArrayList()) { plan ->
                        EMIOption().apply {
                            bankName = plan.title
                            bankCode = plan.bankCode
                            paymentType = PaymentType.EMI
                            otherParams = hashMapOf("bankCode" to plan.bankCode)
                            isBankOption = true
                            optionList = ArrayList()
                        }
                    }
                }
            }
        })
        add(PaymentType.SI, "Mandates", CheckoutProState.paymentDetails?.si ?: emptyList())
        add(PaymentType.BNPL, "Pay later", CheckoutProState.paymentDetails?.bnplOptions?.map { PaymentModeOption().apply { title = it.title; bankCode = it.bankCode } } ?: emptyList())
        add(PaymentType.OLW, "OLW", CheckoutProState.paymentDetails?.olw ?: emptyList())
        // The Sodexo card to type, for a user without a saved one (l adds the saved card's mode).
        if (CheckoutProState.paymentDetails?.hasClosedLoopCards() == true && CheckoutProState.sodexoSourceId.isNullOrEmpty() && !CheckoutProState.closedLoopDisabled) modes.add(CheckoutProState.sodexoMode(CheckoutProState.paymentDetails))
        // The user's saved cards, by their tokens.
        CheckoutProState.paymentDetails?.savedCards?.takeIf { it.isNotEmpty() }?.let { cards ->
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

    /**
     * The UPI apps on the device: GPay (TEZ) and PhonePe when their wrappers found them, and each other
     * app that resolves a upi://pay intent, by its package.
     */
    private fun upiApps(): List<PaymentOption> {
        val wrapped = listOf(Triple("Google Pay", "TEZ", GPayApp.PACKAGE), Triple("PhonePe", "PHONEPE", PhonePeApp.PACKAGE))
        sdkcore.Container.context = context
        val others = l.resolveActivities(sdkcore.Container(), Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))).mapNotNull { it?.activityInfo }
            .filter { app -> wrapped.none { it.third == app.packageName } }
            .map { Triple(it.loadLabel(context.packageManager).toString(), "INTENT", it.packageName) }
        return (wrapped.filter { it.second in SDK.SINGLETON.checkedAppList } + others).map { (name, code, app) ->
            com.payu.base.models.UPIOption().apply {
                bankName = name
                bankCode = code
                paymentType = PaymentType.UPI
                otherParams = hashMapOf("bankCode" to code)
                packageName = app
                l.applyAdditionalCharges(PaymentType.UPI, this)
            }
        }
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
            val status = PaymentRelatedDetails().apply {
                walletBalance = WalletBalance().apply {
                    if (json.has("balance")) {
                        balance = json.getString("balance")
                        registrationStatus = FlagPair().apply { firstFlag = json.optBoolean("mPinSet"); secondFlag = json.optBoolean("registered") }
                    } else errorMessage = json.optString("msg")
                }
            }
            callback(null, status.walletBalance.balance, status.walletBalance.errorMessage, status.walletBalance.registrationStatus != null)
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
    private fun post(form: String) = JSONObject(com.payu.phonepe.ServiceConfig.SINGLETON.post(form))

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
