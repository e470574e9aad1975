/*
 * Builds and records checkout analytics events: logList holds JSON events until AnalyticsHandler
 * sends and clears it, while the log methods only write lines tagged CheckoutAnalytics to the
 * device log.
 */
package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import com.payu.base.models.PaymentType
import org.json.JSONObject

/** The checkout's analytics events: kept in a list until they are sent, and written to the device log. */
object AnalyticsUtils {
    private const val LOG_TAG = "CheckoutAnalytics"

    @JvmField
    val logList = ArrayList<JSONObject>()

    /**
     * Returns a new object holding only these four basic fields; callers add their event's own
     * fields to it.
     */
    fun getAnalyticsJsonWithBasicProperties(
        context: Context?,
        key: String,
        packageName: String,
        className: String,
        version: String
    ): JSONObject = JSONObject()
        .put("event_key", key)
        .put("package_name", packageName)
        .put("class_name", className)
        .put("sdk_version", version)

    fun addLogInLogListWithoutContext(json: JSONObject) {
        synchronized(logList) { logList.add(json) }
    }

    /**
     * A null details adds nothing, so tag "Pay" and event "start" log "Pay start".
     */
    fun logLifecycleEvent(context: Context, tag: String, event: String, details: String? = null) {
        Log.d(LOG_TAG, "$tag $event" + (details?.let { " $it" } ?: ""))
    }

    fun logEventNameForKibana(context: Context, eventName: String, details: String? = null) {
        Log.d(LOG_TAG, eventName + (details?.let { " $it" } ?: ""))
    }

    fun logKibanaInfoEvent(context: Context, eventName: String, properties: JSONObject) {
        Log.i(LOG_TAG, "$eventName $properties")
    }

    /** An event with its outcome ([status], an EventStatus name). */
    fun logKibanaInfoEvent(context: Context, eventName: String, properties: JSONObject, details: String?, status: String) {
        Log.i(LOG_TAG, "$eventName $status $properties" + (details?.let { " $it" } ?: ""))
    }

    fun logL2ClickEvents(context: Context, paymentType: PaymentType, optionName: String) {
        Log.i(LOG_TAG, "L2 click ${paymentType.name} $optionName")
    }
}
