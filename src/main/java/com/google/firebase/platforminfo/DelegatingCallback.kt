/*
 * Adapts one target object to many callback interfaces, so a single instance can be handed to
 * whichever library expects a listener and pass the event onward. Most methods cast target to the
 * type they need and forward the call, so an instance works only with the methods that match how
 * it was built; a target of another type makes the cast throw. The constructors decide target: the
 * primary one takes it directly, the int-only one creates a fresh container per kind, and the
 * channel constructor registers a handler. Beyond target, state is shared only through static
 * fields of other classes, such as the hash timing map, the hash listener map and the OTP status
 * timer.
 */
package com.google.firebase.platforminfo

import android.app.Activity
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.PointerIcon
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.app.C
import androidx.appcompat.app.D
import androidx.appcompat.app.t
import androidx.appcompat.view.menu.A
import androidx.appcompat.view.menu.n
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.d

import com.dexterous.flutterlocalnotifications.f
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.ads.internal.client.hsdp.g
import com.google.android.gms.ads.internal.util.K
import com.google.android.gms.ads.internal.util.client.k
import com.google.android.gms.ads.nonagon.signalgeneration.r
import com.google.android.gms.common.api.internal.i
import com.google.android.gms.common.internal.m
import com.google.android.gms.common.internal.service.e
import com.google.android.gms.internal.ads.JE
import com.google.android.gms.internal.ads.d5
import com.google.android.gms.internal.ads.e5
import com.google.android.gms.internal.ads.i8
import com.google.android.gms.internal.ads.iE
import com.google.android.gms.internal.ads.im
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.pL
import com.google.android.gms.internal.ads.sg
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.tasks.h
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.checkoutpro.models.HashRequest
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.SensitiveMasker
import com.payu.ui.viewmodel.PaymentViewModel

import io.flutter.embedding.android.s
import io.flutter.plugin.common.o
import io.flutter.plugin.common.p

import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.ILoggerFactory

/**
 * target is mutable because the secondary constructors replace the null passed to the primary
 * constructor; after construction only onImageGenerated reads kind, and every other method relies
 * on target's type alone.
 */
class DelegatingCallback(var target: Any?, val kind: Int) : A, d, f,
    com.google.android.play.core.hsdp.service.a, d5, iE, i,
    com.google.android.material.internal.f, PayUHashGenerationListener, PayUAsyncTaskResponse, OnFetchImageListener,
    PayUCheckoutProListener, androidx.credentials.c, ILoggerFactory {

    /**
     * Appends while holding the list's own monitor, so concurrent calls never interleave inside
     * add; a reader of the same list must lock it too to see a consistent state. The kind 25
     * constructor supplies such a list.
     */
    override fun a(element: String) {
        synchronized(target as ArrayList<String>) {
            (target as ArrayList<String>).add(element)
        }
    }

    /**
     * Writes target into a parcel, sends it to the binder of the service obtained from client, and
     * completes the task with null once the send returns. If transact throws, the finally block
     * still recycles the parcel, but the exception propagates and the task is left uncompleted.
     */
    override fun accept(client: Any, taskSource: Any) {
        val task = taskSource as h<Any?>
        // The token written first and the binder used for the call both come from this service
        // object.
        val service: i8 = (client as e).m() as com.google.android.gms.common.internal.service.c
        val getServiceRequest = target as m?
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.c)
        // A leading int tells the receiver whether a request follows: 0 alone for null, or 1
        // followed by the request's own fields.
        if (getServiceRequest == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            getServiceRequest.writeToParcel(data, 0)
        }
        try {
            // Code 1 with FLAG_ONEWAY sends the call without waiting for a reply,
            // so no reply parcel is passed.
            service.b.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
        task.b(null)
    }

    /**
     * A submenu is resolved to its root menu before the search. In that case r is always passed
     * true; otherwise it gets allMenusAreClosing.
     */
    override fun b(menu: n, allMenusAreClosing: Boolean) {
        var menuBuilder = menu
        val appCompatDelegateImpl = target as D
        // Identity rather than equality decides whether menu is a submenu: it is one exactly when
        // k() returns a different object than menu.
        val rootMenu = menuBuilder.k()
        val isSubMenu = rootMenu !== menuBuilder
        if (isSubMenu) {
            menuBuilder = rootMenu
        }
        val panelFeatureStateArr = appCompatDelegateImpl.L
        // A null L array gives length 0, so the loop is skipped and the method returns without
        // calling p or r.
        val length = panelFeatureStateArr?.size ?: 0
        var panelFeatureState: C? = null
        // Entries are compared by identity against the possibly replaced menu, the first match
        // stops the search, and null slots are skipped.
        for (i in 0 until length) {
            val candidate = panelFeatureStateArr?.get(i)
            if (candidate != null && candidate.h === menuBuilder) {
                panelFeatureState = candidate
                break
            }
        }
        if (panelFeatureState != null) {
            if (isSubMenu) {
                // For a submenu, p runs first with the entry's a field and the root menu, and only
                // then r with true; without a match neither runs.
                appCompatDelegateImpl.p(panelFeatureState.a, panelFeatureState, rootMenu)
                appCompatDelegateImpl.r(panelFeatureState, true)
            } else {
                appCompatDelegateImpl.r(panelFeatureState, allMenusAreClosing)
            }
        }
    }

    override fun c(value: e5) {
        (target as sg).b(value)
    }

    /**
     * Wraps the signal in oy with the constant 19 and hands it to P1 while holding the service's
     * monitor; t does the same with JE and 8, so the two calls on one service never overlap.
     */
    override fun d(result: Any) {
        val service: pL = target as im
        val signal = result as r
        synchronized(service) {
            service.P1(oy(signal, 19))
        }
    }

    /**
     * Only logs a diagnostic line; unlike g, no result code is set here.
     */
    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns a credentials exception into a failed Result carrying a googlesignin.e built from the
     * text Clear Failed and the exception's message, which may be null; onResult sends the success
     * case to the same callback type.
     */
    override fun f(exception: Any) {
        val error = exception as androidx.credentials.exceptions.a
        val callback = target as io.flutter.plugins.googlesignin.m
        val googleSignInError = io.flutter.plugins.googlesignin.e("Clear Failed", error.message)
        val failure = Result.failure<Unit>(googleSignInError)
        callback.invoke(failure)
    }

    override fun g(what: Int, data: Any?) {
        // Example: what 7 yields RESULT_IO_EXCEPTION, logged as an error with data as its
        // throwable, and the receiver's result code becomes 7; what 1 is logged at debug level as
        // RESULT_INSTALL_SUCCESS.
        val resultName = when (what) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable?, so any other non-null
        // data type throws here. Code 9 and unknown codes log an empty string. The result code is
        // set in every case.
        if (what == 6 || what == 7 || what == 8) {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (target as ProfileInstallReceiver).setResultCode(what)
    }

    /**
     * Asks the plugin's checkoutArguments to build the outgoing arguments and sends them under the
     * method name generateHash; when checkoutArguments is null, invokeDart receives null as its
     * first argument.
     */
    override fun generateHash(params: HashMap<String, Any>?, listener: PayUHashGenerationListener?) {
        val plugin = target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
        plugin.invokeDart(plugin.checkoutArguments?.generateHash(params, listener), "generateHash")
    }

    /**
     * Target must be a uQ whose b_2 object is both a mouse.b and an s: the first cast gives
     * setPointerIcon, the second the Context that getSystemIcon needs.
     */
    fun setPointerIcon(cursorKind: String) {
        val view = (target as uQ).b_2 as io.flutter.plugin.mouse.b
        val defaultCursor: Int = PointerIcon.TYPE_DEFAULT
        // The cursor name table is built once and shared.
        if (uQ.g_2 == null) {
            val cursors = HashMap<String, Int>()
            cursors.put("alias", PointerIcon.TYPE_ALIAS)
            // Several names share one icon: allScroll and move both use TYPE_ALL_SCROLL, forbidden
            // and noDrop share TYPE_NO_DROP, and basic uses the default.
            val allScroll: Int = PointerIcon.TYPE_ALL_SCROLL
            cursors.put("allScroll", allScroll)
            cursors.put("basic", defaultCursor)
            cursors.put("cell", PointerIcon.TYPE_CELL)
            cursors.put("click", PointerIcon.TYPE_HAND)
            cursors.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            cursors.put("copy", PointerIcon.TYPE_COPY)
            val noDrop: Int = PointerIcon.TYPE_NO_DROP
            cursors.put("forbidden", noDrop)
            cursors.put("grab", PointerIcon.TYPE_GRAB)
            cursors.put("grabbing", PointerIcon.TYPE_GRABBING)
            cursors.put("help", PointerIcon.TYPE_HELP)
            cursors.put("move", allScroll)
            cursors.put("none", PointerIcon.TYPE_NULL)
            cursors.put("noDrop", noDrop)
            cursors.put("precise", PointerIcon.TYPE_CROSSHAIR)
            cursors.put("text", PointerIcon.TYPE_TEXT)
            // The fourteen resize names collapse onto four double-arrow icons; a double arrow
            // covers both directions, so resizeDownLeft, resizeUpRight and resizeUpRightDownLeft
            // share the top-right diagonal, and resizeDownRight, resizeUpLeft and
            // resizeUpLeftDownRight the top-left one.
            val horizontalResize: Int = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW
            cursors.put("resizeColumn", horizontalResize)
            val verticalResize: Int = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW
            cursors.put("resizeDown", verticalResize)
            val diagonalResizeRight: Int = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
            cursors.put("resizeDownLeft", diagonalResizeRight)
            val diagonalResizeLeft: Int = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW
            cursors.put("resizeDownRight", diagonalResizeLeft)
            cursors.put("resizeLeft", horizontalResize)
            cursors.put("resizeLeftRight", horizontalResize)
            cursors.put("resizeRight", horizontalResize)
            cursors.put("resizeRow", verticalResize)
            cursors.put("resizeUp", verticalResize)
            cursors.put("resizeUpDown", verticalResize)
            cursors.put("resizeUpLeft", diagonalResizeLeft)
            cursors.put("resizeUpRight", diagonalResizeRight)
            cursors.put("resizeUpLeftDownRight", diagonalResizeLeft)
            cursors.put("resizeUpRightDownLeft", diagonalResizeRight)
            cursors.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            cursors.put("wait", PointerIcon.TYPE_WAIT)
            cursors.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            cursors.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            uQ.g_2 = cursors
        }
        // Names not in the table fall back to TYPE_DEFAULT: "pointer" is absent and shows the
        // default icon, while "click" maps to TYPE_HAND. The lookup is case-sensitive, so "Click"
        // also falls back.
        val cursorType = uQ.g_2.getOrDefault(cursorKind, defaultCursor) as Int
        view.setPointerIcon(PointerIcon.getSystemIcon((view as s).context, cursorType))
    }

    /**
     * Reports through o's c the code permissionRequestInProgress, its message and a null third
     * argument.
     */
    override fun i() {
        (target as o).c("permissionRequestInProgress", "Another permission request is already in progress", null)
    }

    /**
     * Acts only when menu is its own root, F is true, the window callback exists and Q is false;
     * then onMenuOpened gets 108 and the menu. The result is true whether or not that call
     * happened.
     */
    override fun j(menu: n): Boolean {
        val delegate = target as D
        if (menu === menu.k()) {
            if (delegate.F) {
                val windowCallback = delegate.l.callback
                if (windowCallback != null && !delegate.Q) {
                    windowCallback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Passes the response, possibly null, straight to the plugin's sendError.
     */
    override fun onError(response: ErrorResponse?) {
        (target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin).sendError(response)
    }

    /**
     * Reports a batch of generated hashes for the request held in target: it times the request,
     * rejects an empty map or any empty value, logs a masked success event and hands the map to
     * the listener registered under the hash name. On the failure paths
     * CheckoutProUtils.checkoutListener gets the error instead, and the listener entry is left in
     * place.
     */
    @Throws(JSONException::class)
    override fun onHashGenerated(hashMap: HashMap<String, String>?) {

        val currentTimeMillis = System.currentTimeMillis()
        val hashTimestampMap = com.payu.checkoutpro.utils.CheckoutProUtils.hashRequestTimes
        val hashRequest = target as HashRequest
        // Elapsed time is measured from the timestamp stored under the hash name. With none stored, 0 is
        // subtracted, so event_time is the raw clock value. Example: stored 1000 and now 1250
        // gives 250.
        val hashTimespent = currentTimeMillis - ((hashTimestampMap[hashRequest.hashName] as Long?) ?: 0L)

        // hashMap!! throws NullPointerException when the map is null, before any event is logged.
        if (hashMap!!.isEmpty()) {
            val errorResponse = ErrorResponse()
            errorResponse.setErrorMessage("${hashRequest.hashName} ${"Hash cannot be null or empty"}")
            val identifier =
                "CP_HASH_GENERATED:${hashRequest.hashName}"
            // Example: hashName paymentHash gives the error message "paymentHash Hash cannot be
            // null or empty" and the event value "failure {message: paymentHash Hash cannot be
            // null or empty}".
            val message: String = ("failure {message: ${hashRequest.hashName} " + "Hash cannot be null or empty" + "}")
            val payUAnalyticObject = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                null,
                identifier,
                "com.payu.checkoutpro",
                "PayUCheckoutProWrapper",
                "3.3.14"
            )
            payUAnalyticObject.put("event_value", message)
            payUAnalyticObject.put("event_time", hashTimespent)
            payUAnalyticObject.put("event_type", com.payu.checkoutpro.utils.EventType.Error)
            payUAnalyticObject.put("status", com.payu.checkoutpro.utils.EventStatus.Failure)
            payUAnalyticObject.put("event_severity", com.payu.checkoutpro.utils.EventSeverity.High)
            AnalyticsUtils.addLogInLogListWithoutContext(
                payUAnalyticObject
            )
            com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener?.onError(errorResponse)
            return
        }


        // hashToReturn only serves as the empty fallback when the map has no entry under hashName,
        // and key only holds the last key checked.
        val hashToReturn = ""
        var key = ""
        val hashKeys = hashMap.keys
        // The first key whose hash is null or empty logs a failure, reports the error and returns
        // before any listener is notified.
        for (value in hashKeys) {
            key = value
            if (hashMap[key].isNullOrEmpty()) {
                val errorResponse = ErrorResponse()
                errorResponse.setErrorMessage("${hashRequest.hashName} ${"Hash cannot be null or empty"}")
                val identifier =
                    "CP_HASH_GENERATED:${hashRequest.hashName}"
                val message: String = ("failure {message: ${hashRequest.hashName} " + "Hash cannot be null or empty" + "}")
                val payUAnalyticObject = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                    null,
                    identifier,
                    "com.payu.checkoutpro",
                    "PayUCheckoutProWrapper",
                    "3.3.14"
                )
                payUAnalyticObject.put("event_value", message)
                payUAnalyticObject.put("event_time", hashTimespent)
                payUAnalyticObject.put("event_type", com.payu.checkoutpro.utils.EventType.Error)
                payUAnalyticObject.put("status", com.payu.checkoutpro.utils.EventStatus.Failure)
                payUAnalyticObject.put("event_severity", com.payu.checkoutpro.utils.EventSeverity.High)
                AnalyticsUtils.addLogInLogListWithoutContext(
                    payUAnalyticObject
                )
                com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener?.onError(errorResponse)
                return
            }
        }

        // Every value is known to be non-empty here, yet the map need not contain hashName itself;
        // in that case generatedHash is null and the empty fallback goes to the masking call.
        val generatedHash = hashMap[hashRequest.hashName]
        val identifier = "CP_HASH_GENERATED:${hashRequest.hashName}"
        val payUAnalyticObject =
            AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                null,
                identifier,
                "com.payu.checkoutpro",
                "PayUCheckoutProWrapper",
                "3.3.14"
            )
        val value = JSONObject()
        // The generated hash is masked before it is logged.
        val message =
            K.h(SensitiveMasker.INSTANCE, generatedHash ?: hashToReturn, value, "generatedHash")
        payUAnalyticObject.put("event_value", message)
        payUAnalyticObject.put("event_time", hashTimespent)
        payUAnalyticObject.put("event_type", com.payu.checkoutpro.utils.EventType.Info)
        payUAnalyticObject.put("status", com.payu.checkoutpro.utils.EventStatus.Success)
        payUAnalyticObject.put("event_severity", com.payu.checkoutpro.utils.EventSeverity.Low)
        AnalyticsUtils.addLogInLogListWithoutContext(
            payUAnalyticObject
        )

        // The listener is looked up by the request's hash name and receives the whole map, not
        // only its own hash; with no listener registered nothing is called, but the removal below
        // still runs.
        val hashListeners = com.payu.checkoutpro.utils.CheckoutProUtils.hashListeners
        val hashToInvoke =
            hashListeners[hashRequest.hashName]
        hashToInvoke?.let {
            (it as com.payu.checkoutpro.listeners.HashResultListener).onHashGenerated(
                hashMap
            )
        }
        // Removing the entry after delivery means a later result for the same hash name finds no
        // listener and is only logged.
        hashListeners.remove(hashRequest.hashName)
    }

    override fun onImageGenerated(imageDetails: ImageDetails?) {
        // Kind 16 expects a nullable View as target. Every other kind expects the screen's view model.
        when (kind) {
            // findViewById is skipped when target is null and returns null when the view holds no
            // such id, and in both cases setImage receives null.
            16 -> ImageViewUtils.setImage(
                (target as View?)?.findViewById<ImageView>(com.payu.ui.R.id.ivPaymentOptionIcon),
                imageDetails
            )
            else -> (target as PaymentViewModel).logo.value = imageDetails
        }
    }

    /**
     * Forwards to g when target is non-null and does nothing otherwise; a RemoteException is
     * caught and passed to k.d with a message naming the callback, so that exception never reaches
     * the caller. Y and Q below follow the same pattern.
     */
    override fun N(bundle: Bundle?) {
        try {
            (target as g?)?.N(bundle)
        } catch (e: RemoteException) {
            k.d("RemoteException in onError", e)
        }
    }

    /**
     * Same shape as d, but wraps the throwable's message, which may be null, in JE with the
     * constant 8.
     */
    override fun t(th: Throwable) {
        val service: pL = target as im
        val message = th.message
        synchronized(service) {
            service.P1(JE(message, 8))
        }
    }

    /**
     * Handles one status-poll response: logs the raw body, stops on status codes 0 and 504, then
     * reads status, message and the first result entry. Status 0 ends polling as an error;
     * otherwise the entry's own status chooses between pending, success and failure. Callbacks
     * fire only while statusTimer is still set, and each end state cancels and clears it first, so
     * at most one terminal callback is made per timer.
     */
    @Throws(JSONException::class)
    override fun onPayUAsyncTaskResponse(
        payURequest: String,
        payUResponse: String,
        call: okhttp3.Call,
        statusCode: Int
    ) {
        val viewModel = com.payu.otpassist.apis.OtpAssistPayment.viewModel
        // Logging happens before the status-code check, so skipped responses are still logged when
        // a view model exists.
        if (viewModel != null) {
            viewModel.log(
                "api",
                "Response: $payUResponse"
            )
        }
        // Responses with code 0 or 504 are not parsed.
        if (statusCode == 0 || statusCode == 504) return
        // A body that is not a JSON object throws JSONException out of this method; the later
        // getString does the same when the entry lacks status.
        val responseJson = JSONObject(payUResponse)
        val status = responseJson.optInt("status")
        val message = responseJson.optString("message")
        val result: JSONArray? = responseJson.optJSONArray("result")
        // Without a result array data is empty; an empty array makes get(0) throw rather than
        // return null, since JSONArray.get throws for a missing index.
        val data: String = result?.get(0)?.toString() ?: ""
        if (status == 0) {
            // The error callback fires only if the timer still exists, so a response arriving
            // after polling was stopped reaches no one.
            val timer: Timer? = com.payu.otpassist.apis.OtpAssistPayment.statusTimer
            if (timer != null) {
                timer.cancel()
                com.payu.otpassist.apis.OtpAssistPayment.statusTimer = null
                val callback: PayUOtpAssistCallback? = com.payu.phonepe.PhonePeUtils.otpAssistCallback
                callback?.onError(status.toString(), message)
            }
            return
        }
        // When data is empty this constructor throws, so a response with nonzero status must carry
        // a result array.
        val statusJsonObject = JSONObject(data)
        // showProgress is cleared before the status check, so even a pending result clears it.
        com.payu.otpassist.apis.OtpAssistPayment.viewModel?.showProgress?.setValue(java.lang.Boolean.FALSE)
        val outerTransactionStatus = statusJsonObject.getString("status")
        // A pending status leaves the timer running and calls no callback. showPending is set only
        // when otpSubmitted is true.
        if ("pending" == outerTransactionStatus) {
            val pendingViewModel = com.payu.otpassist.apis.OtpAssistPayment.viewModel
            if (pendingViewModel != null && pendingViewModel.otpSubmitted) {
                pendingViewModel.showPending.setValue(java.lang.Boolean.TRUE)
            }
        } else if ("success" == outerTransactionStatus) {
            // Success publishes data to the view model and passes the same string as both callback
            // arguments.
            com.payu.otpassist.apis.OtpAssistPayment.viewModel?.publishResponse(data)
            val timer: Timer? = com.payu.otpassist.apis.OtpAssistPayment.statusTimer
            if (timer != null) {
                timer.cancel()
                com.payu.otpassist.apis.OtpAssistPayment.statusTimer = null
                val callback: PayUOtpAssistCallback? = com.payu.phonepe.PhonePeUtils.otpAssistCallback
                callback?.onPaymentSuccess(data, data)
            }
        } else {
            com.payu.otpassist.apis.OtpAssistPayment.viewModel?.publishResponse(data)
            val timer: Timer? = com.payu.otpassist.apis.OtpAssistPayment.statusTimer
            if (timer != null) {
                timer.cancel()
                com.payu.otpassist.apis.OtpAssistPayment.statusTimer = null
                val callback: PayUOtpAssistCallback? = com.payu.phonepe.PhonePeUtils.otpAssistCallback
                callback?.onPaymentFailure(data, data)
            }
        }
    }

    /**
     * Each payment callback asks checkoutArguments to turn its input into arguments and invokes
     * Dart with the method name matching the callback, as generateHash does.
     */
    override fun onPaymentCancel(isTxnInitiated: Boolean) {
        val plugin = target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
        plugin.invokeDart(plugin.checkoutArguments?.onPaymentCancel(isTxnInitiated), "onPaymentCancel")
    }

    override fun onPaymentFailure(response: Any?) {
        val plugin = target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
        plugin.invokeDart(plugin.checkoutArguments?.onPaymentFailure(response), "onPaymentFailure")
    }

    override fun onPaymentSuccess(response: Any?) {
        val plugin = target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
        plugin.invokeDart(plugin.checkoutArguments?.onPaymentSuccess(response), "onPaymentSuccess")
    }

    /**
     * The result value is ignored; the callback always receives a success Result of Unit.
     */
    override fun onResult(result: Any?) {
        (target as io.flutter.plugins.googlesignin.m).invoke(Result.success(Unit))
    }

    /**
     * Passes the granted flag to o's a unchanged.
     */
    override fun l(granted: Boolean) {
        (target as o).a(granted)
    }

    override fun setWebViewProperties(webView: WebView?, bank: Any?) {
    }

    /**
     * Every logger name gets the same slf4j no-operation logger, so logging routed through this
     * factory produces no output.
     */
    override fun getLogger(name: String): org.slf4j.Logger = org.slf4j.helpers.NOPLogger.NOP_LOGGER

    /**
     * Target is the stack from the kind 11 constructor. An empty stack passes; otherwise the error
     * reports its size and head value, so a stack holding 4 on top of 1 gives "stackSize: 2 scope:
     * 4".
     */
    @Throws(IOException::class)
    fun checkStackEmpty() {
        val arrayDeque = target as ArrayDeque<*>
        if (arrayDeque.isEmpty()) return
        throw IOException("data item not completed, stackSize: ${arrayDeque.size} scope: ${currentScope()}")
    }

    /**
     * Throws if the current scope differs from [scope] and is one of the scopes -1 or -2.
     */
    @Throws(IOException::class)
    fun expectScope(scope: Long) {
        // Example with scope 5: a current scope of 5 or 3 returns quietly, while -1 or -2 throws
        // "expected non-string scope or scope 5 but found -1" or "... found -2".
        var currentScope = currentScope()
        if (currentScope != scope) {
            if (currentScope != -1L) {
                if (currentScope != -2L) {
                    return
                }
                currentScope = -2L
            }
            throw IOException("expected non-string scope or scope $scope but found $currentScope")
        }
    }

    /**
     * Return the current scope, or 0 when the stack is empty.
     */
    fun currentScope(): Long {
        val arrayDeque = target as ArrayDeque<*>
        // peek reads the head of the deque, which is where push adds elements; a non-Long element
        // there makes the cast throw.
        return if (arrayDeque.isEmpty()) 0L else arrayDeque.peek() as Long
    }

    /**
     * Registers a window layout listener on component by reflection: a proxy implementing
     * java.util.function.Consumer, whose invocation handler is built from consumer and adapter, is
     * passed with activity to addWindowLayoutInfoListener. The returned e keeps the remove method,
     * component and that same proxy together for a later removal call.
     */
    fun addWindowListener(
        component: Any,
        consumer: kotlin.reflect.KClass<*>,
        activity: Activity,
        adapter: androidx.window.layout.adapter.extensions.b
    ): androidx.window.core.e {
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = androidx.window.core.d(consumer, adapter)
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        parameterTypes[0] = Activity::class.java
        val proxyInterfaces = arrayOfNulls<Class<*>>(1)
        val classLoader = target as ClassLoader
        // Consumer is loaded through target's ClassLoader, so the proxy interface and the lookup
        // parameter type are the same Class object; loadClass throws ClassNotFoundException if
        // that loader cannot see it, and getMethod throws NoSuchMethodException when component
        // lacks either method.
        proxyInterfaces[0] = classLoader.loadClass("java.util.function.Consumer")
        val consumerProxy: Any = Proxy.newProxyInstance(classLoader, proxyInterfaces, handler)
        val clazz = component.javaClass
        // parameterTypes and args are filled in matching order, Activity then Consumer, and
        // getMethod needs that exact signature.
        parameterTypes[1] = classLoader.loadClass("java.util.function.Consumer")
        args[1] = consumerProxy
        clazz.getMethod("addWindowLayoutInfoListener", *parameterTypes)
            .invoke(component, *args)
        val removeMethod: Method = component.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            classLoader.loadClass("java.util.function.Consumer")
        )
        return androidx.window.core.e(
            removeMethod,
            component,
            consumerProxy
        )
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DelegatingCallback? = null
    }

    override fun Y(bundle: Bundle?) {
        try {
            (target as g?)?.Y(bundle)
        } catch (e: RemoteException) {
            k.d("RemoteException in onDismissed", e)
        }
    }

    override fun Q(bundle: Bundle?) {
        try {
            (target as g?)?.Q(bundle)
        } catch (e: RemoteException) {
            k.d("RemoteException in onShown", e)
        }
    }

    /**
     * Keeps b as target with kind 7, which is the type N, Y and Q cast it to.
     */
    constructor(wrapper: HsdpDeepLinkServiceWrapper, b: g) : this(b, 7)

    /**
     * For kind 22 a handler t(this, 20) is passed to the b of a p named flutter/sensitivecontent,
     * and target stays null; every other kind passes a fresh com.payu.custombrowser.widgets.c to
     * the b of a p named flutter/navigation and keeps that p as target.
     */
    constructor(k1: androidx.appcompat.view.k, kind: Int) : this(null as Any?, kind) {
        when (kind) {
            22 -> {
                val handler = t(this, 20)
                p(
                    k1,
                    "flutter/sensitivecontent",
                    io.flutter.plugin.common.w.b,
                    null
                ).b(handler)
            }
            else -> {
                val navigationHandler = com.payu.custombrowser.widgets.c()
                val channel = p(k1, "flutter/navigation", io.flutter.plugin.common.k.a, null)
                target = channel
                channel.b(navigationHandler)
            }
        }
    }

    /**
     * Creates the container each kind expects, starting empty: DelegatingCallback(25) gets a list
     * that a then appends to, and DelegatingCallback(11) the stack used by the scope methods.
     * Unknown kinds get a HashSet.
     */
    constructor(kind: Int) : this(null as Any?, kind) {
        when (kind) {
            // The third argument true makes this map iterate in access order, least recently
            // accessed entry first; capacity 0 and load factor 0.75 only size the initial table.
            2 -> target = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            3 -> target = AtomicInteger(0)
            // 16 is only the starting capacity; the deque grows as elements are added.
            11 -> target = ArrayDeque<Any>(16)
            // Kind 15 shares the OtpAssistPayment singleton rather than creating a new object.
            15 -> target = com.payu.otpassist.apis.OtpAssistPayment.INSTANCE
            20 -> {
                // no target for this kind
            }
            25 -> target = ArrayList<String>()
            else -> target = HashSet<Any?>()
        }
    }
}
