/*
 * Links two asynchronous steps of the OLW MPIN flow through one (Any?) -> Unit callback whose
 * behaviour is fixed by caseIndex. Branch 0 forwards a fetched device id into an OlwApiObject
 * request on the API layer. Any other index reads the result as a SetMPinResponse and drives
 * CheckoutViewModel LiveData: the loader, messages and the status bottom sheet. Fields are typed
 * Any and cast inside invoke, so each constructor fixes both the index and the types its branch
 * expects.
 */
package com.payu.checkoutpro.layers

import android.app.Application
import androidx.datastore.core.U
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.SetMPinResponse
import com.payu.checkoutpro.models.OlwApiObject
import com.payu.ui.R
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.model.utils.EventStatus
import com.payu.ui.model.utils.SdkUiConstants
import com.payu.ui.view.fragments.olw.StatusBottomSheetFragment
import com.payu.ui.viewmodel.CheckoutViewModel
import org.json.JSONObject

/**
 * Result handler with two branches:
 *
 * **Branch 0** – receives the device id, stores it in [InternalConfig] and calls the OLW API
 *   with [flow], [firstText], [secondText] and [thirdText]; [action] holds the [PayUbizApiLayer]
 *   and [onFailure] is the callback handed to the API.
 *
 * **Branch 1** – receives the [SetMPinResponse] for the [CheckoutViewModel] in [firstText].
 *   On success it runs [secondText], logs the event and shows a success bottom sheet with [action];
 *   on OTP/MPIN validation errors it shows the error message; otherwise it logs a failure and
 *   shows a failure bottom sheet with [onFailure].
 */
class OlwMpinResultHandler private constructor(
    private val caseIndex: Int,

    // ── shared ────────────────────────────────────────────────────────────
    private val flow: String,
    private val firstText: Any,    // String (branch 0)  |  CheckoutViewModel (branch 1)

    private val secondText: Any?,  // String (branch 0)  |  success callback (branch 1)
    private val thirdText: Any?,   // String (branch 0)  |  OlwPaymentOption (branch 1)

    // ── branch-specific primary action ────────────────────────────────────
    private val action: Any?,      // PayUbizApiLayer (branch 0)  |  success bottom sheet callback (branch 1)

    // ── failure continuation ──────────────────────────────────────────────
    private val onFailure: Any?    // (Any?) -> Unit (branch 0)  |  failure bottom sheet callback (branch 1)

) : (Any?) -> Unit {

    /**
     * The three strings reach the OlwApiObject in this order, after the device id and flow.
     */
    constructor(
        flow: String,
        firstText: String,
        secondText: String,
        thirdText: String,
        layer: PayUbizApiLayer,
        continuation: (Any?) -> Unit
    ) : this(
        0,
        flow,
        firstText,
        secondText,
        thirdText,
        layer,
        continuation,
    )

    /**
     * onDismiss fills the action slot and becomes the success sheet's callback. onSuccess runs at
     * once on a success code, and onFailure becomes the failure sheet's callback.
     */
    constructor(
        viewModel: CheckoutViewModel,
        onSuccess: U,
        olwPaymentOption: OlwPaymentOption,
        onDismiss: () -> Unit,
        onFailure: U,
        flow: String
    ) : this(
        1,
        flow,
        viewModel,
        onSuccess,
        olwPaymentOption,
        onDismiss,
        onFailure,
    )

    override fun invoke(result: Any?) {
        when (caseIndex) {

            // ── branch 0: device id fetched → call the OLW API ───────────
            0 -> {
                val layer = action as PayUbizApiLayer
                val deviceId = result as? String
                // Stored globally even when null, so a failed fetch clears any earlier id; the
                // request itself gets an empty string in that case.
                InternalConfig.deviceId = deviceId
                layer.callApi(
                    OlwApiObject(
                        deviceId ?: "",
                        flow,
                        firstText as String,
                        secondText as String,
                        thirdText as String,
                        layer.payuBizparams,
                        layer.payUPaymentParams,
                        onFailure as (Any?) -> Unit
                    )
                )
            }

            // ── branch 1: set MPIN response ──────────────
            else  -> {
                val olwPaymentOption = thirdText as OlwPaymentOption
                val response = result as? SetMPinResponse
                val viewModel = firstText as CheckoutViewModel

                // UI state is reset before the response code is checked, so every outcome starts
                // with the loader hidden and no stale error or info text.
                viewModel.showLoader.value = false
                viewModel.errorMessage.value = ""
                viewModel.infoMessage.value = ""

                val olwAPIResponse = response?.olwAPIResponse
                // A null response or a missing OLW response gives a null code, which matches
                // neither list and takes the failure path with analytics and the failure sheet.
                val responseCode = olwAPIResponse?.responseCode

                when (responseCode) {

                    // onSuccess runs before the event is logged and before the sheet is published.
                    SdkUiConstants.CP_OLW_API_SUCCESS_CODE -> {

                        // success callback
                        (secondText as U).invoke()

                        val walletNamePair = Pair("wallet_name", olwPaymentOption.bankName)
                        val eventName = "olw_mpin_updated"
                        // The payload holds the wallet name taken from bankName, the view model's
                        // mobile number and the flow; the failure branch builds the same payload.
                        val eventDetails = org.json.JSONObject().apply {
                            put(walletNamePair.first, walletNamePair.second)
                            put("mobile", viewModel.getMobileNumber())
                            put("flow", flow)
                        }
                        // The success and failure paths log the same event name; only the status
                        // argument tells them apart.
                        AnalyticsUtils.logKibanaInfoEvent(
                            viewModel.app as Application,
                            eventName,
                            eventDetails,
                            null,
                            EventStatus.Success.name
                        )

                        // A new fragment is pushed through LiveData for observers to show. It uses
                        // the server message when present, else the fixed success text. 3000L and
                        // true are passed as given; the failure sheet passes false in that
                        // position.
                        viewModel.bottomSheetFragment.value =
                            StatusBottomSheetFragment().also { fragment ->
                                fragment.statusData = SimpleStatusBottomSheetData(
                                    olwAPIResponse?.responseMessage
                                        ?: viewModel.app.getString(R.string.mpin_is_successfully_set),
                                    viewModel.app.getString(R.string.closing_this_tab_please_wait),
                                    R.drawable.payu_success_icon,
                                    R.color.payu_color_E8EDF7,
                                    3000L,
                                    true,
                                    olwPaymentOption,
                                    action as () -> Unit
                                )
                            }
                    }

                    // Validation errors only set errorMessage, with no analytics and no bottom
                    // sheet, so the current screen stays in place.
                    ErrorConstants.CP_OTP_EXPIRED_CODE,
                    ErrorConstants.CP_MPIN_OR_OTP_DID_NOT_MATCH,
                    ErrorConstants.CP_INVALID_OTP,
                    ErrorConstants.CP_OTP_INVALID_CODE,
                    ErrorConstants.CP_INVALID_OTP_LENGTH,
                    ErrorConstants.CP_INVALID_MPIN_LENTH_CODE -> {
                        viewModel.errorMessage.value = response?.olwAPIResponse?.responseMessage
                            ?: viewModel.app.getString(R.string.payu_please_try_again)
                    }

                    else -> {

                        // Every other code lands here, including a null response.
                        val walletNamePair = Pair("wallet_name", olwPaymentOption.bankName)
                        val eventName = "olw_mpin_updated"
                        val eventDetails = org.json.JSONObject().apply {
                            put(walletNamePair.first, walletNamePair.second)
                            put("mobile", viewModel.getMobileNumber())
                            put("flow", flow)
                        }
                        AnalyticsUtils.logKibanaInfoEvent(
                            viewModel.app as Application,
                            eventName,
                            eventDetails,
                            null,
                            EventStatus.Failure.name
                        )

                        // The failure sheet ignores any server message, uses fixed strings only,
                        // and hands onFailure to the fragment.
                        viewModel.bottomSheetFragment.value =
                            StatusBottomSheetFragment().also { fragment ->
                                fragment.statusData = SimpleStatusBottomSheetData(
                                    viewModel.app.getString(R.string.facing_issue_while_setting_up_mpin),
                                    viewModel.app.getString(R.string.close_this_tab_and_retry),
                                    R.drawable.ic_hexagonal_warning_red,
                                    R.color.payu_color_F7E8E8,
                                    3000L,
                                    false,
                                    olwPaymentOption,
                                    onFailure as U
                                )
                            }
                    }
                }
            }
        }
    }
}
