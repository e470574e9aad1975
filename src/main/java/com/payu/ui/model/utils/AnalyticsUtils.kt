package com.payu.ui.model.utils

import android.content.Context
import org.json.JSONObject

/** The checkout's analytics events, kept in a list until they are sent. */
object AnalyticsUtils {
    @JvmField
    val logList = ArrayList<JSONObject>()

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
}
