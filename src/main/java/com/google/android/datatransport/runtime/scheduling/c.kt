/*
 * Bundles several unrelated behaviours in one class: the integer kind set by each constructor
 * picks the behaviour an instance serves, and the five untyped slots primary, secondary, listener,
 * callback and target hold that behaviour's collaborators. Each method casts those slots to the
 * types it expects, so it only works on an instance whose constructor filled the slots that way.
 * The behaviours are assembling an object from five injected providers, restoring a persisted
 * topic queue, a manifest flag lookup, text and file sharing through a chooser, success and
 * failure handling for ad signal generation, cipher migration for secure storage, and a payment
 * eligibility response. The shared callbacks e and onSuccess branch on kind, while shareFiles runs
 * through getShareDirectory, getMimeType and startChooser in turn.
 */
package com.google.android.datatransport.runtime.scheduling

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.ads.internal.n
import com.google.android.gms.ads.nonagon.signalgeneration.r
import com.google.android.gms.internal.ads.QN
import com.google.android.gms.internal.ads.Ra
import com.google.android.gms.internal.ads.Yf
import com.google.android.gms.internal.ads.ep
import com.google.android.gms.internal.ads.fg
import com.google.android.gms.internal.ads.iE
import com.google.android.gms.internal.ads.nv
import com.google.android.gms.internal.ads.ua
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.firebase.g
import com.google.firebase.messaging.z
import com.it_nomads.fluttersecurestorage.crypto.e
import com.it_nomads.fluttersecurestorage.f
import com.it_nomads.fluttersecurestorage.k
import com.payu.olamoney.callbacks.OlaMoneyCallback
import com.payu.olamoney.utils.PayUOlaMoneyParams
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface
import com.payu.ui.view.fragments.B

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import io.flutter.plugin.common.l
import io.flutter.plugins.webviewflutter.h

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import javax.crypto.Cipher

import org.json.JSONException
import org.json.JSONObject

class c : com.google.android.datatransport.runtime.dagger.internal.b, iE, k, PayuNetworkAsyncTaskInterface {
    // Selects which of the behaviours combined in this class an instance serves.
    val kind: Int
    /**
     * Slots whose meaning depends on kind; for kind 4, for example, primary is the preferences,
     * secondary the key, listener the separator, callback the deque and target the executor.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var listener: Any? = null
    var callback: Any? = null
    var target: Any? = null
    /**
     * Leaves every slot null, so the caller must fill whatever slots the methods for this kind
     * read.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
    /**
     * Serves kinds without a dedicated constructor, such as kind 5, whose slots e and onSuccess
     * read; the caller passes the slots in the order their methods expect.
     */
    constructor(target: Any?, primary: Any?, secondary: Any?, listener: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.listener = listener
        this.callback = callback
        this.target = target
    }
    constructor(
        context: Context?,
        firebaseApp: g?,
        installations: com.google.firebase.installations.e?,
        metadata: com.google.android.gms.ads.internal.client.n?,
        provider: ep?
    ) {
        this.kind = 3
        val settings = com.google.android.gms.common.api.h.c
        val clientKey = com.google.android.gms.internal.cloudmessaging.d.l
        val noOptions = com.google.android.gms.common.api.b.Z3
        // The client is built once from the context with a fixed key and options, and it stays in
        // primary for the life of the instance.
        val client = com.google.android.gms.internal.cloudmessaging.d(context, null, clientKey, noOptions, settings)
        this.primary = client
        this.secondary = firebaseApp
        this.listener = installations
        this.callback = metadata
        this.target = provider
    }
    constructor(fragment: B) {
        this.kind = 9
        this.primary = fragment
    }
    constructor(context: Context, manager: dev.fluttercommunity.plus.share.b) {
        this.kind = 10
        this.primary = context
        // secondary starts null, so every share method falls back to the Context in primary until
        // an Activity is stored in secondary.
        this.secondary = null
        this.listener = manager
        // Authority of the file provider that exposes the shared files.
        this.callback = lazy { (secondary as Activity? ?: primary as Context).packageName + ".flutter.share_provider" }
        // Extra flag for the pending intent that reports the chosen share target.
        this.target = lazy { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0 }
    }
    constructor(map: Map<*, *>?, map2: Map<*, *>?, map3: Map<*, *>?, map4: Map<*, *>?, map5: Map<*, *>?, flag: Boolean) {
        this.kind = 12
        this.primary = map
        this.secondary = map2
        this.listener = map3
        this.callback = map4
        this.target = map5
    }
    constructor(
        executorProvider: javax.inject.Provider<*>?,
        backendRegistryProvider: javax.inject.Provider<*>?,
        workSchedulerProvider: com.google.android.gms.internal.appset.e?,
        eventStoreProvider: javax.inject.Provider<*>?,
        guardProvider: javax.inject.Provider<*>?
    ) {
        this.kind = 0
        this.primary = executorProvider
        this.secondary = backendRegistryProvider
        // workScheduler goes into target and eventStore into listener, the reverse of the
        // parameter order, and get reads them back from those same slots.
        this.target = workSchedulerProvider
        this.listener = eventStoreProvider
        this.callback = guardProvider
    }
    constructor(sharedPreferences: SharedPreferences?, scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor?) {
        this.kind = 4
        // The deque holds the queued operations and also serves as the lock that restoreQueue
        // synchronizes on.
        this.callback = ArrayDeque<String>()
        this.primary = sharedPreferences
        // Preference key and item separator used when the queue is read back from
        // SharedPreferences.
        this.secondary = "topic_operation_queue"
        this.listener = ","
        this.target = scheduledThreadPoolExecutor
    }
    constructor(layout: CircularRevealFrameLayout) {
        this.kind = 2
        this.primary = layout
        this.secondary = layout
        // Android skips a view's onDraw while willNotDraw is set, so it is cleared to let this
        // layout draw.
        layout.setWillNotDraw(false)
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.listener = paint
        // Colour 0 is fully transparent in ARGB, so the paint draws nothing visible until another
        // colour is set.
        paint.setColor(0)
    }
    constructor(
        messenger: io.flutter.plugin.common.f?,
        context: Context?,
        pluginApi: io.flutter.plugins.webviewflutter.u?
    ) {
        this.kind = 11
        this.primary = messenger
        val messengerWrapper = io.flutter.plugins.webviewflutter.f(messenger)
        val handler = androidx.webkit.internal.i(messengerWrapper)
        // Wraps the messenger in three layers, and the result stored in secondary is what
        // getCodec's codec works with.
        this.secondary = io.flutter.plugins.webviewflutter.d(handler)
        this.callback = context
        this.target = pluginApi
    }

    companion object {
        // Restores the persisted topic operation queue.
        @JvmStatic
        fun restoreQueue(
            sharedPreferences: SharedPreferences,
            scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor?
        ): c {
            // The deque is cleared and refilled inside one synchronized block on itself, so no
            // other holder of that lock sees a half-restored queue.
            val queue = c(sharedPreferences, scheduledThreadPoolExecutor)
            val data = queue.callback as ArrayDeque<String>
            synchronized(data) {
                (queue.callback as ArrayDeque<String>).clear()
                // The empty default means a missing key restores an empty queue.
                val string = (queue.primary as SharedPreferences).getString((queue.secondary as String), "")
                if (!TextUtils.isEmpty(string) && string!!.contains((queue.listener as String))) {
                    // The separator is used as a regex; "," matches itself, so "a,,b" splits into
                    // "a", "" and "b".
                    val elements = string.split((queue.listener as String).toRegex()).toTypedArray()
                    if (elements.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (element in elements) {
                        // Empty pieces are dropped, so "a,,b" restores only "a" and "b".
                        if (!TextUtils.isEmpty(element)) {
                            (queue.callback as ArrayDeque<String>).add(element)
                        }
                    }
                }
            }
            return queue
        }
        @JvmStatic
        fun getMimeTypeGroup(mimeType: String?): String {
            // Returns the part before the first slash: "image/png" gives "image", while null or
            // "text" gives the wildcard "*".
            if (mimeType != null && mimeType.contains("/")) {
                return mimeType.substring(0, mimeType.indexOf("/"))
            }
            return "*"
        }
        @JvmStatic
        fun logError(throwable: Throwable) {
            Log.e(
                "WebChromeClientImpl",
                throwable.javaClass.simpleName + ", Message: " + throwable.message + ", Stacktrace: " + Log.getStackTraceString(
                    throwable
                )
            )
        }
    }

    fun getCodec(): l {
        // The codec is created on first use and cached in listener, so later calls return the same
        // instance.
        if (this.listener as h? == null) {
            this.listener = h(this)
        }
        return this.listener as h
    }
    /**
     * Handles a finished signal request: it validates the result, adds missing counter and session
     * values to its bundle, and passes it to the callback in listener while recording the outcome
     * on the event in callback.
     */
    override fun d(result: Any?) {
        val queryInfoCallback: Yf? = this.listener as Yf?
        val signalEvent: nv = this.callback as nv
        val future = this.primary as com.google.common.util.concurrent.a
        val generator = this.target as com.google.android.gms.ads.nonagon.signalgeneration.k
        val atomicBoolean = generator.C
        val request: r? = result as r?
        val eventLogger = com.google.android.gms.ads.nonagon.signalgeneration.k.p4(future, this.secondary as fg)
        // The generator's C flag is set before any check, so it is set even when generation is
        // disabled or the request turns out invalid.
        atomicBoolean.set(true)
        // When the ua.G8 setting reads false, the callback gets the disabled message and the event
        // is logged here, because this early return lies outside the try whose finally logs it.
        if (!(com.google.android.gms.ads.internal.client.r.e.c.a(ua.G8) as Boolean)) {
            if (queryInfoCallback != null) {
                try {
                    queryInfoCallback.e("QueryInfo generation has been disabled.")
                } catch (e: RemoteException) {
                    com.google.android.gms.ads.internal.util.client.k.c("QueryInfo generation has been disabled." + e.toString())
                }
            }
            if (Ra.e.q() as Boolean && eventLogger != null) {
                signalEvent.U("QueryInfo generation has been disabled.")
                signalEvent.a(false)
                eventLogger.a(signalEvent)
                eventLogger.h()
            }
            return
        }
        try {
            // A null result is reported as success, with null passed for every argument.
            if (request == null) {
                queryInfoCallback?.A3(null, null, null)
                signalEvent.a(true)
                return
            }
            val jSONObject: JSONObject
            try {
                jSONObject = JSONObject(request.b)
            } catch (e: JSONException) {
                com.google.android.gms.ads.internal.util.client.k.f("Failed to create JSON object from the request string.")
                if (queryInfoCallback != null) {
                    val error = e.toString()
                    // The capacity 33 is exactly the length of the prefix "Internal error for
                    // request JSON: ".
                    queryInfoCallback.e(
                        StringBuilder(error.length + 33).append("Internal error for request JSON: ")
                            .append(error).toString()
                    )
                }
                signalEvent.e(e)
                signalEvent.a(false)
                n.C.h.d("SignalGeneratorImpl.generateSignals.onSuccess", e)
                return
            }
            // A request without a non-empty request_id is rejected before the bundle is touched.
            if (TextUtils.isEmpty(jSONObject.optString("request_id", ""))) {
                com.google.android.gms.ads.internal.util.client.k.f("The request ID is empty in request JSON.")
                queryInfoCallback?.e("Internal error: request ID is empty in request JSON.")
                signalEvent.U("Request ID empty")
                signalEvent.a(false)
                return
            }
            val bundle = request.d
            val addsRequestCount = generator.q
            val sessionKey = generator.r_2
            val countKey = generator.s
            // A count of -1 means the key is absent, so the generator's counter is written only
            // when the bundle does not already carry a value.
            if (addsRequestCount && bundle != null && bundle.getInt(countKey, -1) == -1) {
                bundle.putInt(countKey, generator.t.get())
            }
            if (generator.p_2 && bundle != null && TextUtils.isEmpty(bundle.getString(sessionKey))) {
                // v is computed once and cached on the generator, so later requests reuse the same
                // session value.
                if (TextUtils.isEmpty(generator.v)) {
                    generator.v = n.C.c.E(generator.c, generator.u_2.a)
                }
                bundle.putString(sessionKey, generator.v)
            }
            queryInfoCallback?.A3(request.a, bundle, request.b)
            signalEvent.a(true)
        } catch (e2: RemoteException) {
            signalEvent.e(e2)
            signalEvent.a(false)
            com.google.android.gms.ads.internal.util.client.k.d("", e2)
            n.C.h.d("SignalGeneratorImpl.generateSignals.onSuccess", e2)
        } finally {
            // The finally block also runs after the early returns inside the try, so the JSON and
            // request ID failures are logged as well.
            if (Ra.e.q() as Boolean && eventLogger != null) {
                eventLogger.a(signalEvent)
                eventLogger.h()
            }
        }
    }
    /**
     * For kind 5 a cipher failure falls back: c_2 is set to the cipher in primary and the caller
     * still gets onSuccess. Every other kind reports a cancelled migration through callback.e,
     * with the original exception as the cause.
     */
    override fun e(exception: Exception) {
        when (this.kind) {
            5 -> {
                Log.e("FlutterSecureStorage", "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", exception)
                (target as f).c_2 = (primary as e?)
                (callback as com.payu.ui.k).onSuccess(null)
            }
            else -> {
                Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", exception)
                (callback as z).e(Exception("Migration cancelled: Biometric authentication failed", exception))
            }
        }
    }
    /**
     * Runs on the Activity's UI thread when the context in callback is an Activity, and otherwise
     * on the main looper.
     */
    fun runOnUiThread2(runnable: Runnable) {
        val context = callback as Context?
        if (context is Activity) {
            context.runOnUiThread(runnable)
        } else {
            // This always posts to the main queue, even when called from the main thread, so the
            // runnable runs later rather than inline.
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    fun getShareDirectory(): File {
        // Prefers the Activity in secondary and falls back to the Context in primary; the result
        // is the share_plus folder under its cache directory.
        val pathDir = secondary as Activity? ?: primary as Context
        return File(pathDir.cacheDir, "share_plus")
    }


    /**
     * Reads the boolean manifest meta-data flag; a missing key, a missing package manager or an
     * unknown package all give false.
     */
    fun isInstallationIdEnabled(): Boolean {
        val firebaseApp = secondary as g
        firebaseApp.a()
        val applicationContext = firebaseApp.a
        try {
            val packageManager = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    applicationContext.packageName, PackageManager.GET_META_DATA
                )
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
            return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Resolves all five providers on every call, so each get builds a new b from whatever the
     * providers return at that moment.
     */
    override fun get(): Any? {
        val executor = (primary as javax.inject.Provider<*>).get() as Executor?
        val backendRegistry = (secondary as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.backends.f?
        val workScheduler = (target as com.google.android.gms.internal.appset.e).get() as com.google.android.datatransport.runtime.scheduling.jobscheduling.d?
        val eventStore = (listener as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.scheduling.persistence.d?
        val guard = (callback as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.synchronization.c?
        return b(executor, backendRegistry, workScheduler, eventStore, guard)
    }


    fun shareText(text: String?, subject: String?) {
        val context = this.primary as Context?
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            if (subject != null) {
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
        }
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one pending broadcast; on
        // Android 12 and later the flags are FLAG_MUTABLE or FLAG_UPDATE_CURRENT, and below that
        // just FLAG_UPDATE_CURRENT.
        val broadcast = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, SharePlusPendingIntent::class.java),
            ((target as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The chooser reports the chosen target through the broadcast's IntentSender.
        val shareIntent = Intent.createChooser(intent, null, broadcast.intentSender)
        startChooser(shareIntent)
    }


    @Throws(IOException::class)
    fun shareFiles(filePaths: List<String>, mimeTypes: List<String?>?, text: String?, subject: String?) {
        val context = this.primary as Context?
        val shareDirectory = getShareDirectory()
        val files = shareDirectory.listFiles()
        // Files left in the share directory by an earlier call are deleted, and then the directory
        // itself is removed.
        if (shareDirectory.exists() && files != null && files.isNotEmpty()) {
            for (oldFile in files) {
                oldFile!!.delete()
            }
            shareDirectory.delete()
        }
        val paths = ArrayList<Uri>(filePaths.size)
        for (path in filePaths) {
            val file = File(path)
            var containedInDir = false
            try {
                // A source that already lies inside the share directory is refused, so a file is
                // never copied onto itself; a path that cannot be resolved counts as lying
                // outside.
                containedInDir = file.canonicalPath.startsWith(getShareDirectory().canonicalPath, false)
            } catch (e: IOException) {
                // An unresolvable path is treated as lying outside the share directory.
            }
            if (containedInDir) {
                throw IOException("Shared file can not be located in '${getShareDirectory().canonicalPath}'")
            }

            val destinationDir = getShareDirectory()
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }
            val targetFile = File(destinationDir, file.name)
            // Copies are named after the source file and overwrite any existing copy, and the URI
            // added below points to the copy, not the source.
            file.copyTo(targetFile, true)

            val baseDir = secondary as Activity? ?: context
            paths.add(androidx.core.content.f.d(baseDir, (callback as Lazy<*>).value as String, targetFile))

        }
        val intent = Intent()
        // With no files but non-blank text, the call becomes a plain text share.
        if (paths.isEmpty() && text != null && !text.isBlank()) {
            this.shareText(text, subject)
            return
        }
        if (paths.size == 1) {
            intent.action = Intent.ACTION_SEND
            intent.type = if (mimeTypes != null && mimeTypes.isNotEmpty()) mimeTypes.first() else "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, paths.first())
        } else {
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = getMimeType(mimeTypes)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, paths)
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        var shareIntentFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(shareIntentFlags)
        val broadcast = PendingIntent.getBroadcast(
            context,
            0, Intent(context, SharePlusPendingIntent::class.java),
            ((target as Lazy<*>).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val shareIntent = Intent.createChooser(intent, null, broadcast.intentSender)
        val baseWhereYouAreSharing = secondary as Activity? ?: context!!
        // Each activity that can handle the chooser is granted read and write access to every
        // shared URI, although the intent itself only carries the read flag.
        for (activity in baseWhereYouAreSharing.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            val packageName = activity.activityInfo.packageName
            for (uri in paths) {
                val grantingContext = secondary as Activity? ?: context!!
                shareIntentFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                grantingContext.grantUriPermission(packageName, uri, shareIntentFlags)
            }
        }
        this.startChooser(shareIntent)
    }

    // Narrows several mime types to the most specific type that covers all of them.
    private fun getMimeType(mimeTypes: List<String?>?): String? {
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return "*/*"
        }
        if (mimeTypes.size == 1) {
            return mimeTypes.first()
        }
        var commonMimeType = mimeTypes.first()
        for (i in 1..mimeTypes.lastIndex) {
            if (commonMimeType != mimeTypes[i]) {
                if (getMimeTypeGroup(commonMimeType) != getMimeTypeGroup(mimeTypes[i])) {
                    return "*/*"
                }
                commonMimeType = getMimeTypeGroup(mimeTypes[i]) + "/*"
            }
        }
        return commonMimeType
    }


    fun startChooser(chooser: Intent) {
        val activity = this.secondary as Activity?
        if (activity != null) {
            // With an Activity, the chooser is started for a result under this fixed request code.
            val shareRequestCode = 22643
            activity.startActivityForResult(chooser, shareRequestCode)
        } else {
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val unavailableChannelMethod = "dev.fluttercommunity.plus/share/unavailable"
            val handler = listener as dev.fluttercommunity.plus.share.b
            // The compareAndSet on handler.b lets only the first such call pass the unavailable
            // marker to handler.a, which is then cleared so it is not used again.
            if (handler.b.compareAndSet(false, true) && handler.a != null) {
                handler.a!!.a(unavailableChannelMethod)
                handler.a = null
            }
            val context = this.primary as Context?
            context!!.startActivity(chooser)
        }
    }

    /**
     * Only CHECK_ELIGIBILITY responses are handled, and responses for any other apiName are
     * ignored; the parsed JSON is kept in secondary.
     */
    override fun onPayuNetworkAsyncTaskResponse(paymentResponse: String?, apiName: String) {
        if (apiName == "CHECK_ELIGIBILITY") {
            if (paymentResponse != null) {
                try {
                    secondary = JSONObject(paymentResponse)
                    // A response that is null, not valid JSON, or missing either status or msg
                    // ends in the generic failure with code 101.
                    if (!(secondary as JSONObject).has("status") || !(secondary as JSONObject).has("msg")) {
                        finishEligibilityFallback()
                        return
                    }
                } catch (jSONException: JSONException) {
                    finishEligibilityFallback()
                    return
                }
                if (listener as PayUAnalytics? != null) {
                    // Analytics are logged only when the Activity in the weak reference is still
                    // alive and the params in callback carry both merchantKey and txnId.
                    val activity = (primary as WeakReference<*>?)?.get() as Activity?
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && (callback as PayUOlaMoneyParams).merchantKey != null && (callback as PayUOlaMoneyParams).txnId != null) (listener as PayUAnalytics).log(
                        com.payu.payuanalytics.analytics.utils.AnalyticsEventBuilder.build(
                            activity,
                            "eligibility_status",
                            paymentResponse,
                            (callback as PayUOlaMoneyParams).merchantKey,
                            (callback as PayUOlaMoneyParams).txnId
                        )
                    )
                }
                // A status of 1 means success; any other status fails with code 100 and the
                // server's msg.
                if ((secondary as JSONObject).optInt("status") == 1) (target as OlaMoneyCallback).onPaymentInitialisationSuccess() else {
                    (target as OlaMoneyCallback).onPaymentInitialisationFailure(
                        100,
                        (secondary as JSONObject).optString("msg")
                    )
                }
            } else {
                finishEligibilityFallback()
            }
        }
    }

    private fun finishEligibilityFallback() {
        (target as OlaMoneyCallback).onPaymentInitialisationFailure(101, "Something Went Wrong!")
    }

    /**
     * For kind 5, a failed migration still reports success to the caller, and only c_2 differs: it
     * holds the migrated preferences after success and the old cipher after failure.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            5 -> {
                val callback = this.callback as com.payu.ui.k
                val mixedPreferences = this.secondary as SharedPreferences?
                val nonGcmCipher = this.primary as e?
                val storage = this.target as f
                try {
                    // Runs the migration with the existing d_2 cipher before c_2 is switched, so
                    // c_2 changes only when s returns without throwing.
                    storage.s(nonGcmCipher, mixedPreferences, storage.d_2)
                    storage.c_2 = mixedPreferences
                    Log.i("FlutterSecureStorage", "Migration completed successfully. Now using custom cipher storage.")
                    f.y(this.listener as QN?)
                    callback.onSuccess(null)
                } catch (exception: Exception) {
                    Log.e("FlutterSecureStorage", "Migration failed. Falling back to EncryptedSharedPreferences.", exception)
                    storage.c_2 = nonGcmCipher
                    callback.onSuccess(null)
                }
            }
            else -> {
                androidx.work.impl.background.systemjob.a.y(result)
                val callback = this.callback as z
                val storage = this.target as f
                try {
                    Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...")
                    // The new cipher comes from e_2 using the cipher in primary, which was handed
                    // over after authentication.
                    val newCipher = storage.e_2.d(storage.b, this.primary as Cipher?)
                    Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...")
                    f.e(this.secondary as HashMap<String, String>?, this.listener as SharedPreferences?, newCipher)
                    // d_2 is replaced only after f.e returns, so an exception while re-encrypting
                    // leaves d_2 on the old cipher and goes to callback.e.
                    storage.d_2 = newCipher
                    Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.")
                    callback.onSuccess(null)
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e)
                    callback.e(e)
                }
            }
        }
    }

    /**
     * Handles a failed signal request: it logs the throwable, records a failed event when logging
     * is enabled, and tells the callback in listener, if there is one.
     */
    override fun t(throwable: Throwable) {
        val message: String? = throwable.message
        // The ua.M8 setting chooses which of the two logging calls records the throwable.
        if (com.google.android.gms.ads.internal.client.r.e.c.a(ua.M8) as Boolean) {
            n.C.h.e("SignalGeneratorImpl.generateSignals", throwable)
        } else {
            n.C.h.d("SignalGeneratorImpl.generateSignals", throwable)
        }
        val eventLogger = com.google.android.gms.ads.nonagon.signalgeneration.k.p4(
            this.primary as com.google.common.util.concurrent.a?,
            this.secondary as fg?
        )
        if (Ra.e.q() as Boolean && eventLogger != null) {
            val signalEvent: nv = this.callback as nv
            signalEvent.e(throwable)
            signalEvent.a(false)
            eventLogger.a(signalEvent)
            eventLogger.h()
        }
        val queryInfoCallback = this.listener as Yf? ?: return
        try {
            // Messages get an "Internal error. " prefix, whose 16 characters match the extra
            // capacity, except the one message that is passed through exactly as it is.
            val errorMessage: String? = if ("Unknown format is no longer supported." != message) {
                val sb = StringBuilder(message.toString().length + 16)
                sb.append("Internal error. ")
                sb.append(message)
                sb.toString()
            } else {
                message
            }
            queryInfoCallback.e(errorMessage)
        } catch (e: RemoteException) {
            com.google.android.gms.ads.internal.util.client.k.d("", e)
        }
    }
}
