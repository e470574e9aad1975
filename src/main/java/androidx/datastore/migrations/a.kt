/*
 * Runs one of several unrelated actions, chosen by the integer a_2, as a no-argument callable; b
 * and c are untyped operands that each branch casts to the types it needs. Modes 0 and 1 derive a
 * preferences handle and a datastore file from a Context, mode 2 passes a layout value on, and
 * mode 3 fills request parameters for the selected payment type before building a request. Modes 4
 * to 6 drive quick-option listeners, a status bottom sheet and an OTP resend flow. Any other mode
 * resolves proxies for an HTTP URL through a(). If b or c does not match what the mode expects,
 * the cast throws ClassCastException.
 */
package androidx.datastore.migrations

import android.content.Context
import android.util.Log

import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.models.PaymentRequestBuilder
import com.payu.india.Model.RouteSelectorState
import com.payu.india.Model.PaymentRelatedDetails
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.view.fragments.olw.StatusBottomSheetFragment
import com.payu.ui.viewmodel.GlobalVaultResendOtpTimer
import com.payu.ui.viewmodel.CheckoutViewModel

import java.io.File
import java.net.Proxy
import java.util.ArrayList
import java.util.HashMap

import kotlin.text.toDoubleOrNull

import okhttp3.Address
import okhttp3.HttpUrl
import okhttp3.internal.platform.l
import okhttp3.internal.toImmutableList

/**
 * Mode and operands are read-only vals, so one instance runs the same branch every time it is
 * invoked. Because it implements () -> Any?, it can be passed wherever a plain function value is
 * expected.
 */
internal class a(
    val a_2: Int,
    val b: Any?,
    val c: Any?
) : () -> Any? {
    /**
     * Resolves proxies for the HttpUrl in c with the proxy selector of the Address inside b's
     * state. A URI without a host, or a selector answer that is null or empty, yields a single
     * NO_PROXY entry, so the returned list is never empty.
     */
    fun a(): List<Proxy> {
        val uri = (c as HttpUrl).toUri()
        // When the converted URI has no host, the selector is never consulted and a direct
        // connection is returned at once.
        if (uri.host == null) return okhttp3.internal.immutableListOf(Proxy.NO_PROXY)
        val select = ((b as RouteSelectorState).address as Address).proxySelector.select(uri)
        // A non-empty selector result is returned as an immutable list, so callers cannot modify
        // what they receive.
        return if (!select.isNullOrEmpty()) select.toImmutableList()
        else okhttp3.internal.immutableListOf(Proxy.NO_PROXY)
    }

    override fun invoke(): Any? {
        val target = this.b
        val extra = this.c
        // Branches 0, 1, 3 and the fallback return their value directly and 2 returns Unit, while
        // 4, 5 and 6 leave the when and reach the Unit at the end.
        when (this.a_2) {
            // With MODE_PRIVATE only this app can read the file.
            0 -> return (target as Context).getSharedPreferences(extra as String?,Context.MODE_PRIVATE)
            // Builds filesDir/datastore/<name>.preferences_pb, with the name taken from the a
            // property of c. For a name "settings" the result is datastore/settings.preferences_pb
            // under the app's files directory. Only a File object is created here; nothing is read
            // or written.
            1 -> {
                extra as androidx.datastore.preferences.a
                return File((target as Context).applicationContext.filesDir, "datastore/" + ("${extra.a}.preferences_pb"))
            }
            // Casts b and its b field to the layout types and hands c to the adapter's b method.
            // Whatever that call returns is discarded.
            2 -> {
                ((target as androidx.window.layout.b).b as androidx.window.layout.adapter.a).b(extra as androidx.window.layout.i)
                return Unit
            }
            // Takes the request builder from b and a hash map from c, copies shared values into
            // the builder's requestParams, then picks a build method by payment type. A hashName
            // key missing from c leaves the hash null instead of failing. Branches return null
            // when a required option or bank code is absent.
            3 -> {
                val requestBuilder = target as PaymentRequestBuilder
                extra as HashMap<*, *>
                val baseApiLayer = requestBuilder.apiLayer
                val paymentHelperConfig = requestBuilder.requestParams
                // Split details are copied only when present and non-empty; a null or empty value
                // leaves requestParams' own field as it was.
                if (!baseApiLayer.payUPaymentParams.splitPaymentDetails
                        .isNullOrEmpty()
                ) {
                    paymentHelperConfig.splitPaymentDetails =
                        baseApiLayer.payUPaymentParams.splitPaymentDetails
                }
                val hashMap = extra;
                val hash = hashMap[requestBuilder.hashName] as String?
                Log.d(requestBuilder.tag, "PaymentType =" + requestBuilder.paymentType)
                return when (requestBuilder.paymentType) {
                    // Apart from the optional SI params, these types set no type-specific fields
                    // here; the option goes straight to buildOptionRequest together with the hash
                    // read from c.
                    PaymentType.CARD, PaymentType.CREDIT_DEBIT, PaymentType.PAYLATER, PaymentType.NB, PaymentType.SI, PaymentType.BNPL -> {
                        // A null option throws NullPointerException with a cast-style message
                        // rather than building an empty request.
                        val paymentOption = requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.PaymentOption")
                        // A mandate carries its SI params, as UPI's request does.
                        if (requestBuilder.paymentType == PaymentType.SI) baseApiLayer.payUPaymentParams.payUSIParams?.let { paymentHelperConfig.siParams = PaymentRequestBuilder.siParamsOf(it) }
                        requestBuilder.buildOptionRequest(paymentOption, hashMap[requestBuilder.hashName] as String?)
                    }
                    PaymentType.WALLET -> {
                        val paymentOption = requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.WalletOption")
                        val walletOption = paymentOption as WalletOption
                        val walletHash = hashMap[requestBuilder.hashName] as String?
                        val otherParams = walletOption.otherParams;
                        // If bankCode is absent from otherParams, or otherParams is not a HashMap,
                        // the ?: return exits invoke itself with null, not just this branch,
                        // before any wallet field is written.
                        val walletCode =
                            com.payu.checkoutpro.utils.CheckoutProUtils.getParam("bankCode", otherParams as? HashMap<*, *>) as String?
                                ?: return null
                        paymentHelperConfig.bankCode = walletCode;
                        paymentHelperConfig.pgAppVersion = walletOption.pgAppVersion
                        paymentHelperConfig.hash = walletHash;
                        // phoneNumber!! throws when the phone is null; an empty string is accepted
                        // and only leaves phone unset.
                        if (walletOption.phoneNumber!!.length > 0) {
                            paymentHelperConfig.phone = walletOption.phoneNumber
                        }
                        requestBuilder.buildRequest(walletOption)
                    }
                    // Only a SavedCardOption gets the token-based fields; any other option is
                    // treated as a CardOption and goes to buildCardRequest.
                    PaymentType.SAVED_CARD -> {
                        val option = requestBuilder.paymentOption
                        if (option is SavedCardOption) {
                            val savedCardOption = option
                            paymentHelperConfig.cardToken = savedCardOption.cardToken;
                            paymentHelperConfig.cardName = savedCardOption.cardAlias
                            paymentHelperConfig.expiryYear = savedCardOption.expiryYear;
                            paymentHelperConfig.expiryMonth = savedCardOption.expiryMonth
                            paymentHelperConfig.cvv = savedCardOption.cvv;
                            paymentHelperConfig.lookupId = savedCardOption.lookupId
                            paymentHelperConfig.hash = hash
                            val payUSIParams = baseApiLayer.payUPaymentParams.payUSIParams
                            // SI params are attached only when the payment params carry them; card
                            // type and category then come from the saved card's BIN info.
                            if (payUSIParams != null) {
                                val siParams = PaymentRequestBuilder.siParamsOf(payUSIParams)
                                siParams.cardType = savedCardOption.cardBinInfo?.cardType?.name;
                                // A non-null cardCategory wins. Otherwise the scheme maps to its
                                // own name, for example CardScheme.VISA gives "VISA", and a null
                                // or unlisted scheme gives an empty string.
                                if (savedCardOption.cardBinInfo?.cardCategory != null) {
                                    siParams.cardCategory = savedCardOption.cardBinInfo?.cardCategory
                                } else {
                                    siParams.cardCategory =
                                            when (savedCardOption.cardBinInfo?.cardScheme) {
                                            CardScheme.MAST -> "MAST"
                                            CardScheme.MAES -> "MAES"
                                            CardScheme.SMAE -> "SMAE"
                                            CardScheme.VISA -> "VISA"
                                            CardScheme.AMEX -> "AMEX"
                                            CardScheme.JCB -> "JCB"
                                            CardScheme.RUPAY -> "RUPAY"
                                            CardScheme.RUPAYCC -> "RUPAYCC"
                                            CardScheme.DINR -> "DINR"
                                            CardScheme.DISCOVER -> "DISCOVER"
                                            else -> ""
                                            }
                                }
                                paymentHelperConfig.siParams = siParams
                            }
                            // cardBin is overwritten with null on every saved-card request, so a
                            // value already present in requestParams does not remain.
                            paymentHelperConfig.cardBin = null
                            // The network token is copied only when non-empty, so an empty token
                            // leaves requestParams' networkToken untouched.
                            if (savedCardOption.getNetworkToken().length > 0) {
                                paymentHelperConfig.networkToken = savedCardOption.getNetworkToken()
                            }
                            requestBuilder.buildRequest(savedCardOption)
                        } else {
                            val cardOption = requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.CardOption")
                            requestBuilder.buildCardRequest(cardOption as CardOption, hash)
                        }
                    }
                    PaymentType.UPI -> {
                        val paymentOption = requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.UPIOption")
                        val upiOption = paymentOption as UPIOption
                        val otherParams = upiOption.otherParams;
                        val vpaCode =
                            com.payu.checkoutpro.utils.CheckoutProUtils.getParam("bankCode", otherParams as? HashMap<*, *>) as String?
                                ?: return null
                        paymentHelperConfig.bankCode = vpaCode;
                        paymentHelperConfig.hash = hash
                        // For the bank code "TEZOMNI" the VPA is not copied; every other code
                        // copies the option's vpa.
                        if (vpaCode != "TEZOMNI") {
                            paymentHelperConfig.vpa = upiOption.vpa
                        }
                        val payUSIParams = baseApiLayer.payUPaymentParams.payUSIParams
                        // SI params come only from the payment params, unlike saved cards, which
                        // also fill card type and category.
                        if (payUSIParams != null) {
                            paymentHelperConfig.siParams = PaymentRequestBuilder.siParamsOf(payUSIParams)
                        }
                        requestBuilder.buildRequest(upiOption)
                    }
                    // A request is built only when otherParams is a HashMap holding a String under
                    // bankCode. Every other shape, including a null option, makes this branch
                    // yield null instead of throwing.
                    PaymentType.EMI -> {
                        val paymentOption = requestBuilder.paymentOption
                        if (paymentOption?.otherParams as? HashMap<*,*> != null && (paymentOption?.otherParams as HashMap<*,*>).containsKey(
                                "bankCode"
                            )
                        ) {
                            var hashMap = (
                                    paymentOption?.otherParams as HashMap<*,*>
                                    )["bankCode"];
                            if (hashMap is String) {
                                val hashMapOther = (paymentOption?.otherParams as HashMap<*,*>
                                    )["bankCode"];
                                    // The comparison ignores case, so "lazypay" also takes this
                                    // path. Only bankCode and hash are set, and the request goes
                                    // through buildRequest.
                                    if ("LAZYPAY".equals(hashMapOther.toString(), true)) {
                                        paymentHelperConfig.bankCode = hashMapOther as? String
                                        paymentHelperConfig.hash = hash
                                    requestBuilder.buildRequest(requestBuilder.paymentOption)
                                } else {
                                    // Every other code needs the option to be an EMIOption, or the
                                    // cast throws. The bank code is written to requestParams and
                                    // then copied back onto the option before buildCardRequest.
                                    val emiOption = (requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.EMIOption")) as EMIOption
                                    if (emiOption.otherParams as? HashMap<*, *> != null && (emiOption.otherParams as HashMap<*, *>).containsKey("bankCode")) {
                                        val bankCodeEntry = (
                                                emiOption.otherParams as HashMap<*, *>
                                                )["bankCode"]
                                        if (bankCodeEntry is String) {
                                            val emiBankCode = (
                                                    emiOption.otherParams as HashMap<*, *>
                                                    )["bankCode"]
                                            paymentHelperConfig.bankCode = emiBankCode as? String
                                            emiOption.bankCode = paymentHelperConfig.bankCode
                                            requestBuilder.buildCardRequest(emiOption, hash)
                                        } else null
                                    } else null
                                }
                            } else null
                        } else null
                    }
                    PaymentType.SODEXO -> {
                        val paymentOption =
                            requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.SodexoCardOption")
                        val sodexoCardOption = paymentOption as SodexoCardOption
                        val otherParams = sodexoCardOption.otherParams

                        // Unlike the wallet and UPI branches, a missing bankCode does not stop the
                        // request; bankCode is simply set to null.
                        val bankCode =
                            com.payu.checkoutpro.utils.CheckoutProUtils.getParam("bankCode", otherParams as? HashMap<*, *>) as String?

                        if (sodexoCardOption.isNewCard) {
                            // A new card sends shouldSaveCard as 1 or 0 along with its number,
                            // expiry, CVV and name. A saved card relies on the bank code and hash
                            // alone.
                            paymentHelperConfig.saveSodexoCard =
                                if (sodexoCardOption.shouldSaveCard) 1 else 0
                            paymentHelperConfig.cardNumber = sodexoCardOption.cardNumber
                            paymentHelperConfig.expiryMonth = sodexoCardOption.expiryMonth
                            paymentHelperConfig.expiryYear = sodexoCardOption.expiryYear
                            paymentHelperConfig.cvv = sodexoCardOption.cvv
                            paymentHelperConfig.cardName = sodexoCardOption.nameOnCard
                            paymentHelperConfig.hash = hash
                        }
                        paymentHelperConfig.bankCode = bankCode
                        // The hash is assigned again unconditionally, so it is present whether or
                        // not the card is new.
                        paymentHelperConfig.hash = hash
                        if (sodexoCardOption.isNewCard) {
                            // Only new cards get this sodexoSourceId assignment; for saved cards
                            // the field is left as it was.
                            paymentHelperConfig.sodexoSourceId = ""
                        }
                        requestBuilder.buildRequest(sodexoCardOption)
                    }
                    PaymentType.SODEXO_WALLET, PaymentType.CLOSED_LOOP_WALLET -> {
                        val paymentOption =
                            requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.SodexoCardOption")
                        // Both closed-loop kinds must be SodexoCardOption, or the cast throws.
                        // walletUrn and loadAmount come from the option, and a missing bank code
                        // is written as null instead of stopping the request.
                        val sodexoWalletOption = paymentOption as SodexoCardOption
                        val checkoutOtherParams =
                            sodexoWalletOption.otherParams as? HashMap<*, *>

                        val bankCode =
                            com.payu.checkoutpro.utils.CheckoutProUtils.getParam("bankCode", checkoutOtherParams) as String?

                        paymentHelperConfig.bankCode = bankCode
                        paymentHelperConfig.hash = hash
                        paymentHelperConfig.walletUrn = sodexoWalletOption.walletUrn
                        paymentHelperConfig.loadAmount = sodexoWalletOption.loadAmount

                        requestBuilder.buildRequest(sodexoWalletOption)
                    }
                    PaymentType.BNPL_NEW -> {
                        val paymentOption = requestBuilder.paymentOption
                        // A missing option or bank code yields null instead of throwing, but
                        // phoneNumber!! still throws when the phone itself is null.
                        if (paymentOption != null) {
                            val otherParams = paymentOption.otherParams as? HashMap<*, *>
                            val walletCode =
                                com.payu.checkoutpro.utils.CheckoutProUtils.getParam("bankCode", otherParams) as String?

                            if (walletCode != null) {
                                paymentHelperConfig.bankCode = walletCode
                                paymentHelperConfig.hash = hash
                                if (paymentOption.phoneNumber!!.length > 0) {
                                    paymentHelperConfig.phone = paymentOption.phoneNumber
                                }
                                requestBuilder.buildRequest(paymentOption)
                            } else null
                        } else null
                    }
                    PaymentType.OLW -> {
                        val paymentOption = requestBuilder.paymentOption
                        if (paymentOption != null) {
                            // The safe cast writes null to loadAmount when the option is not an
                            // OlwPaymentOption, replacing any earlier value.
                            paymentHelperConfig.loadAmount =
                                (paymentOption as? OlwPaymentOption)?.loadAmount
                            requestBuilder.buildOptionRequest(paymentOption, hash)
                        } else null
                    }
                    else -> {
                        // Any type not listed above is treated as a card; the option must be a
                        // CardOption or the cast throws.
                        val paymentOption = requestBuilder.paymentOption ?: throw NullPointerException("null cannot be cast to non-null type com.payu.base.models.CardOption")
                        requestBuilder.buildCardRequest(paymentOption as CardOption, hash)
                    }
                }
            }
            // Copies the status of the details in c into an ErrorResponse, builds a quick-options
            // model around a list passed to l.addPaymentModes, and stores the response and its
            // listener in c and f_2 of _COROUTINE.a before invoking the stored listeners.
            4 -> {
              val quickOptionsModel = QuickOptionsModel()
                val quickOptionsApi = target as com.payu.checkoutpro.models.QuickOptionsApiObject
                var quickOptionsResponse = extra as PaymentRelatedDetails
                val errorResponse = ErrorResponse()
                var result = quickOptionsResponse.status
                // A null status leaves both errorMessage and errorCode null.
                errorResponse.errorMessage = result?.result
                errorResponse.errorCode =
                        quickOptionsResponse.status?.code
                quickOptionsModel.errorResponse = errorResponse
                val quickOptionsList = arrayListOf<PaymentMode>()
                l.addPaymentModes(quickOptionsList)
                quickOptionsModel.quickOptionsList = quickOptionsList
                val payUApiResponse = PayUApiResponse(quickOptionsApi.listener, false, quickOptionsModel)
                _COROUTINE.a.c = payUApiResponse
                _COROUTINE.a.f_2 = payUApiResponse.listener
                // The listeners fire with the response just stored; both are cleared afterwards so
                // each fires at most once.
                if(_COROUTINE.a.c != null) {
                    val listener = _COROUTINE.a.f_2
                    if (listener != null) {
                        listener.invoke(payUApiResponse.response)
                    }
                    val listener1 = _COROUTINE.a.e
                    if (listener1 != null) {
                        // The second listener gets the response held in b of _COROUTINE.a, not the
                        // one built here. A null value is passed through, and a value that is not
                        // an ArrayList throws ClassCastException.
                        listener1.invoke(_COROUTINE.a.b?.response as ArrayList<PaymentMode>?)
                    }
                    _COROUTINE.a.f_2 = null
                    _COROUTINE.a.e = null
                }
            }
            5 -> {
                // The sheet is dismissed first, so it closes even when there is no view model and
                // nothing else happens.
                val bottomSheet = target as StatusBottomSheetFragment
                bottomSheet.dismiss()
                val loginViewModel = bottomSheet.checkoutViewModel
                if (loginViewModel != null) {
                    val simpleStatusBottomSheetData = extra as SimpleStatusBottomSheetData;
                    // Any postDelayAction takes the place of the payment step, even when
                    // isSetMPinSuccess is true. Without an action, a failed MPIN set does nothing.
                    if (simpleStatusBottomSheetData.postDelayAction == null) {
                        if (simpleStatusBottomSheetData.isSetMPinSuccess) {

                            val apiLayer = SdkUiInitializer.apiLayer
                            val payUPaymentParams = apiLayer?.payUPaymentParams
                            val txtAmount =
                                apiLayer?.payUPaymentParams?.amount;
                            val txnAmount: Double =
                                if (apiLayer == null || payUPaymentParams == null || txtAmount == null
                                ) 0.0 else txtAmount.toDoubleOrNull() ?: 0.0
                            // An unparseable balance also becomes 0.0, so any positive amount then
                            // goes to addMoneyAndPay.
                            val balance: Double =
                                simpleStatusBottomSheetData.paymentOption.balance.toDoubleOrNull()
                                    ?: 0.0
                            // Strictly less: amount "500" with balance "750.5" calls payFromBalance, while an
                            // equal amount calls addMoneyAndPay.
                            if (txnAmount < balance) {
                                loginViewModel.payFromBalance(simpleStatusBottomSheetData.paymentOption)
                            } else {
                                loginViewModel.addMoneyAndPay(
                                    simpleStatusBottomSheetData.paymentOption,
                                    true
                                )
                            }
                        }
                    } else {
                        simpleStatusBottomSheetData.postDelayAction?.invoke()
                    }
                }
            }
            6 -> {
                // Clears status, asks for the vault bottom sheet by its id, resets otpState to 0
                // and starts a fresh resend timer. Cancelling the held timer before replacing it
                // leaves at most one timer from this path running.
                val checkoutViewModel = target as CheckoutViewModel
                CheckoutViewModel.clearStatus(checkoutViewModel, 255)
                checkoutViewModel.openBottomSheetEvent.value =
                        Pair(com.payu.ui.R.id.globalvault_bottomsheet, null)
                checkoutViewModel.otpState.value = 0
                checkoutViewModel.otpTimer?.cancel()
                Log.d(checkoutViewModel.logTag, "showGlobalVaultResendOTPTimer")
                checkoutViewModel.otpTimer = GlobalVaultResendOtpTimer(checkoutViewModel, 0).start()
                // c may be null, in which case vaultOtpOffer is cleared.
                checkoutViewModel.vaultOtpOffer = extra as OfferInfo?
            }
            else -> return a()
        }

        return Unit
    }
}
