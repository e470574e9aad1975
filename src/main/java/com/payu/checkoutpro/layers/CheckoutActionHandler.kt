/*
 * Wraps three result-handling jobs in one (Any?) -> Unit callback, picked by a case index fixed at
 * construction. Case 0 turns a received hash into a delete-saved-option request on the API layer.
 * Case 1 stores a received device id and then fires the device details API. Any other index reads
 * the result as an OLW API response for a login view model. The fields are untyped and cast inside
 * each case, so the constructor used must match the case, or invoke throws ClassCastException.
 */
package com.payu.checkoutpro.layers

import android.content.Context
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.models.DeleteSavedOptionApiObject
import com.payu.checkoutpro.models.DeviceDetailsApiObject
import com.payu.gpay.intent.TimeoutTimer
import com.payu.ui.R
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.model.utils.SdkUiConstants
import com.payu.ui.viewmodel.LoginViewModel
import java.util.HashMap

class CheckoutActionHandler private constructor(
    private val caseIndex: Int,
    private val target: Any,
    private val payload: Any,
    private val callback: Any
) : (Any?) -> Unit {

    /**
     * Public entry for case 0 and for the OLW branch. For 0, target must be a PayUbizApiLayer and
     * callback an OnDeleteSavedOptionListener. For any index other than 0 or 1, target must be a
     * LoginViewModel, option an OlwPaymentOption and callback a Context.
     */
    constructor(target: Any, option: PaymentOption, callback: Any, caseIndex: Int) :
        this(caseIndex, target, option, callback)

    /**
     * Always selects case 1; the map is mutated in place when the callback runs.
     */
    constructor(map: HashMap<String, String>, layer: PayUbizApiLayer, callback: (Any?) -> Unit) :
        this(1, layer, map, callback)

    override fun invoke(result: Any?) {
        when (caseIndex) {

            // ── Delete saved payment option request ──
            0 -> {
                // A null or non-string result is sent as an empty hash; the request is still made.
                val hash = result as? String
                val sdkLayer = target as PayUbizApiLayer
                sdkLayer.callApi(
                    DeleteSavedOptionApiObject(
                            sdkLayer.payuBizparams,
                            sdkLayer.payUPaymentParams,
                            hash.orEmpty(),
                            payload as PaymentOption,
                            callback as OnDeleteSavedOptionListener))
            }

            // ── Store the device id and call the device details API ──
            1 -> {
                val sdkLayer = target as PayUbizApiLayer
                (payload as HashMap<String, String>)["deviceId"] = result as? String ?: ""
                // The map entry is written before the DeviceDetailsApiObject is built, so the
                // request map carries the device id; a null or non-string result stores an empty
                // string in both places.
                sdkLayer.payuBizparams.setDeviceDetails(result as? String ?: "")

                // The request object is kept on the layer before the call; the let only satisfies
                // the nullable property type.
                sdkLayer.deviceDetailsApiObject = DeviceDetailsApiObject(
                    sdkLayer.context,
                    sdkLayer.payuBizparams,
                    sdkLayer.payUPaymentParams,
                    payload as HashMap<String, String>,
                    callback as (Any?) -> Unit
                )
                sdkLayer.deviceDetailsApiObject?.let { sdkLayer.callApi(it) }
            }

            // ── Handles the OLW API response ──────────────
            else -> {
                val context = callback as Context
                val viewModel = target as LoginViewModel
                val response = result as? OlwAPIResponse

                // If the result is not an OlwAPIResponse, the code is null and control falls to
                // the generic error branch.
                when (response?.responseCode) {
                    // Success: restart the 60 second countdown
                    SdkUiConstants.CP_OLW_API_SUCCESS_CODE ->{
                            // Any running timer is cancelled first, so two countdowns never
                            // overlap; 60 * 1000L is 60000 ms.
                            viewModel.countDownTimer?.cancel()
                            viewModel.showTimer.value = true
                            viewModel.countDownTimer = TimeoutTimer(viewModel, 60 * 1000L, 3).start()
                    }

                    // User blocked or OTP limit reached
                    ErrorConstants.CP_USER_BLOCKED_CODE,
                    ErrorConstants.CP_OTP_LIMIT_REACHED_CODE -> {
                        // The server message is shown when present, else the generic retry text.
                        viewModel.showStatusAndClose(
                            payload as OlwPaymentOption,
                            response?.responseMessage ?: context.getString(R.string.payu_please_try_again),
                            context.getString(R.string.closing_this_tab_please_wait)
                        )
                    }

                    // Any other error
                    else -> viewModel.errorMessage.value = context.getString(R.string.payu_please_try_again)
                }
            }
        }
    }
}
