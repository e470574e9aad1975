/*
 * Gathers unrelated Android and Flutter helpers behind one class: companion functions hide the
 * soft keyboard, check network transports, binary-search a newline-separated suffix list, build a
 * line Path and drive several Mobile Ads calls. Instance overrides turn an IBinder into a service
 * interface, pick between two module versions, read the wall clock, unwrap a Task result into a
 * Bundle or an IOException, and log long text in chunks. Only the two-argument constructor does
 * setup, and only for variant 18, where it creates the "flutter/deferredcomponent" channel and
 * registers a handler built from this instance. The ad helpers that check and use mobileAds.i do
 * so inside a block synchronized on mobileAds.h. No function depends on another being called
 * first.
 */
package com.google.firebase.heartbeatinfo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.appcompat.view.menu.p

import com.google.android.gms.ads.internal.client.P0
import com.google.android.gms.ads.internal.client.h0
import com.google.android.gms.ads.internal.client.r
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.util.L
import com.google.android.gms.common.internal.v
import com.google.android.gms.internal.ads.Do
import com.google.android.gms.internal.ads.Ie
import com.google.android.gms.internal.ads.bg
import com.google.android.gms.internal.ads.ua
import com.google.android.gms.tasks.Task
import com.google.android.play.core.hsdp.service.l
import com.phonepe.intent.sdk.api.PhonePe

import io.flutter.plugin.common.w
import io.flutter.plugin.common.x

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.HashMap

/**
 * Each supertype contributes one override below, so a single instance can be handed to any of
 * those six interfaces.
 */
class e : com.google.android.datatransport.runtime.time.a, com.google.android.gms.ads.mediation.customevent.c,
    com.google.android.gms.tasks.a<Any?, Any?>, com.google.android.gms.dynamite.d, l, io.flutter.plugin.common.d {

    /**
     * Any variant other than 18 returns an instance that has no channel set up, the same as the
     * no-argument constructor.
     */
    constructor(messenger: androidx.appcompat.view.k, variant: Int) {
        when (variant) {
            18 -> { //flutter_deferred_components
                val callHandler = p(this, 14)

                val channel = io.flutter.plugin.common.p(
                    messenger,
                    "flutter/deferredcomponent",
                    w.b,
                    null
                )
                channel.b(callHandler)
                com.payu.ui.k.s()
            }
        }
    }

    constructor()

    companion object {

        // Volatile, so a value written by one thread is seen by readers on other threads; it
        // starts null and nothing in this class assigns it.
        @Volatile
        @JvmField
        var cachedInstance: e? = null

        // Built eagerly with the no-argument constructor when the companion is initialised, so no
        // channel is created for it.
        @JvmField
        val DefaultInstance = e()

        // A second, separate instance built the same way, so it is never the same object as
        // DefaultInstance.
        @JvmField
        val AlternateInstance = e()


        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // Passing 0 requests no extra hide flags.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun hasNetworkConnection(application: Application):Boolean {
            val cm =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            var result = false
            // The !! throws NullPointerException if the connectivity service lookup yields null;
            // activeNetwork is null when there is no default network, and the result then stays
            // false.
            val activeNetwork = cm!!.activeNetwork
            if (activeNetwork != null) {
                val actNw = cm.getNetworkCapabilities(activeNetwork)
                // Only Wi-Fi, cellular and Ethernet count, so a network reporting only
                // TRANSPORT_BLUETOOTH, for example, returns false.
                result = if (actNw != null) {
                    (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    false
                }
            }
            return result;
        }

        // Binary search over rules stored one per line in byte order; the domain is
        // labels[labelIndex..] joined with dots, and the matching rule text is returned, or null
        // when none matches exactly.
        @JvmStatic
        fun lookupPublicSuffix(
            publicSuffixListBytes: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var low = 0
            var high = publicSuffixListBytes.size

            while (low < high) {
                // mid is a byte offset rather than an entry number, so it usually lands inside an
                // entry and has to back up to the preceding newline.
                var mid = (low + high) / 2
                // Search for a '\n' that marks the start of a value. Don't go back past the start of
                // the array.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Steps past the newline just found, or from -1 to 0 when the scan reached the
                // start of the array.
                mid++
                // Now look for the ending '\n'.
                var end = 1
                // end starts at 1, so every entry is at least one byte, and every entry, the last
                // one included, needs a terminating '\n' for this scan to stop.
                while (publicSuffixListBytes[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // Works out to end, the byte count of the entry without its newline.
                val publicSuffixLength = mid + end - mid

                var compareResult: Int
                var currentLabelIndex = labelIndex
                var currentLabelByteIndex = 0
                var byteIndex = 0
                var expectDot = false
                // Example: labels ["foo","co","uk"], labelIndex 1, entry "co.uk": c and o match,
                // label "co" runs out so a dot is expected, then '.', u and k match, and byteIndex
                // reaches 5, the entry length, leaving compareResult at 0.
                while (true) {
                    val byte0: Int
                    if (expectDot) {
                        byte0 = '.'.code
                        expectDot = false
                    } else {
                        // Masking with 0xff compares bytes as unsigned 0..255 values instead of
                        // signed ones.
                        byte0 = labels[currentLabelIndex][currentLabelByteIndex].toInt() and 0xff
                    }
                    val byte1: Int = publicSuffixListBytes[mid + byteIndex].toInt() and 0xff
                    compareResult = byte0 - byte1
                    if (compareResult != 0) {
                        break
                    }
                    byteIndex++
                    currentLabelByteIndex++
                    if (byteIndex == publicSuffixLength) {
                        break
                    }
                    if (labels[currentLabelIndex].size == currentLabelByteIndex) {
                        // We've exhausted our current label. Either there are more labels to compare, in
                        // which case we expect a dot as the next character. Or, we've matched the final
                        // label and exhausted the domain too, in which case the domain exactly matches
                        // the public suffix rule.
                        if (currentLabelIndex == labels.size - 1) {
                            break
                        }
                        currentLabelIndex++
                        expectDot = true
                        // Set to -1 because the increment after the dot comparison brings it back
                        // to 0, the first byte of the next label.
                        currentLabelByteIndex = -1
                    }
                }

                // A smaller domain byte searches below this entry; a larger one searches after it,
                // where mid + end is this entry's newline and + 1 is the next entry.
                if (compareResult < 0) {
                    high = mid - 1
                } else if (compareResult > 0) {
                    low = mid + end + 1
                } else {
                    // The compared bytes are equal; the shorter side decides the search direction.
                    val publicSuffixBytesLeft = publicSuffixLength - byteIndex
                    // Counts the domain bytes still unmatched without the dots between labels; for
                    // labels ["co"] against entry "co.uk", 0 bytes remain against 3 in the entry,
                    // so the search moves lower.
                    var labelBytesLeft = labels[currentLabelIndex].size - currentLabelByteIndex
                    for (index in currentLabelIndex + 1 until labels.size) {
                        labelBytesLeft += labels[index].size
                    }
                    if (labelBytesLeft < publicSuffixBytesLeft) {
                        high = mid - 1
                    } else if (labelBytesLeft > publicSuffixBytesLeft) {
                        low = mid + end + 1
                    } else {
                        // We found a rule that matches the domain!
                        return String(publicSuffixListBytes, mid, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createLinePath(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
        ): Path {
            // The path starts with moveTo, so it holds only the segment between the two points and
            // no line from the origin.
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)

            return path
        }

        @JvmStatic
        fun verifyObjectFactory() {
            try {
                if (PhonePe.getObjectFactory() != null) {
                    if (PhonePe.getObjectFactory().c(rmqfk.c::class.java) == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun openDebugMenu(context: Context, adUnitId: String) {
            val mobileAds = P0.e()

            // The presence check on mobileAds.i and the later read of it both happen while holding
            // the lock on mobileAds.h.
            synchronized(mobileAds.h) {
                v.j(
                    "MobileAds.initialize() must be called prior to opening debug menu.",
                    mobileAds.i != null
                )
                val client: h0? = mobileAds.i
                // With no client nothing is opened and this function logs nothing of its own.
                if (client != null) {
                    try {
                        // A RemoteException from the call is logged with a message and not
                        // rethrown, so callers cannot tell that it failed.
                        client.h1(com.google.android.gms.dynamic.b(context), adUnitId)
                    } catch (e: RemoteException) {
                        com.google.android.gms.ads.internal.util.client.k.d(
                            "Unable to open debug menu.",
                            e
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun registerWebView(webViewIdentifier: Int, flutterEngine: io.flutter.embedding.engine.c) {
            // The plugin is found by its class in the engine's plugin map; a missing plugin, a
            // missing client, or an id that resolves to anything other than a WebView all end in
            // the warning below.
            val flutterWebViewPlugin: io.flutter.plugins.webviewflutter.h0? =
                (flutterEngine.d.b as HashMap<*, *>)[io.flutter.plugins.webviewflutter.h0::class.java]
                        as io.flutter.plugins.webviewflutter.h0?

            var webView: WebView? = null
            if (flutterWebViewPlugin != null) {
                val webViewClient: io.flutter.plugins.webviewflutter.d? =
                    flutterWebViewPlugin.b_2.c as io.flutter.plugins.webviewflutter.d?
                if (webViewClient != null) {
                    val instance = webViewClient.e(webViewIdentifier)
                    if (instance is WebView) {
                        webView = instance
                    }
                }
            }
            if (webView == null) {
                Log.w(
                    "FlutterMobileAdsWrapper",
                    "MobileAds.registerWebView unable to find webView with id: $webViewIdentifier"
                )
                return;
            }

            P0.e()

            v.d("#008 Must be called on the main UI thread.")
            val context = webView.getContext()
            // A null generator is logged and the function returns without registering the WebView.
            val generator: bg? = Ie.h(context)
            if (generator == null) {
                com.google.android.gms.ads.internal.util.client.k.c("Internal error, query info generator is null.")
                return
            }
            try {
                val webViewWrapper = com.google.android.gms.dynamic.b(webView)
                // The WebView is wrapped in com.google.android.gms.dynamic.b before being passed;
                // a RemoteException is logged with an empty message and not rethrown.
                generator.g0(webViewWrapper)
            } catch (e: RemoteException) {
                com.google.android.gms.ads.internal.util.client.k.d("", e)
            }
        }

        @JvmStatic
        fun setAppMuted(muted: Boolean) {
            val mobileAds = P0.e()
            // Same pattern as openDebugMenu: check and use mobileAds.i inside the block
            // synchronized on mobileAds.h, and log rather than rethrow a RemoteException.
            synchronized(mobileAds.h) {
                v.j(
                    "MobileAds.initialize() must be called prior to setting app muted state.",
                    mobileAds.i != null
                )
                val client: h0? = mobileAds.i
                if (client != null) {
                    try {
                        client.I(muted)
                    } catch (e: RemoteException) {
                        com.google.android.gms.ads.internal.util.client.k.d(
                            "Unable to set app mute state.",
                            e
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun openAdOverlay(
            context: Context,
            adOverlayInfo: AdOverlayInfoParcel,
            shouldCallLifecycleEvents: Boolean,
            executor: Do
        ) {
            // Only when k is 4 and c is null: the optional b_2 and u callbacks run if present, and
            // the intent goes to startOverlayIntent instead of AdActivity.
            if (adOverlayInfo.k == 4 && adOverlayInfo.c == null) {
                adOverlayInfo.b_2?.v0()
                adOverlayInfo.u?.w0()
                val activity = adOverlayInfo.d.h()
                val intentInfo = adOverlayInfo.a_2

                // The activity from d.h() is used only when intentInfo exists, its j flag is true,
                // and the activity is non-null; otherwise the caller's context is used.
                val targetContext: Context =
                    if (intentInfo != null && intentInfo.j && activity != null) activity else context

                com.payu.custombrowser.widgets.c.startOverlayIntent(
                    targetContext,
                    intentInfo,
                    adOverlayInfo.i,
                    if (intentInfo != null) intentInfo.i else null,
                    executor,
                    adOverlayInfo.q
                )
                return
            }

            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfo.m.d)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallLifecycleEvents)

            // The parcel is wrapped in a one-entry Bundle, and the same key string, spelled as
            // written, names both the Bundle entry and the intent extra.
            val adOverlayInfoBundle = Bundle(1)
            adOverlayInfoBundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfo)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoBundle)

            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The Boolean read from r.e.c.a(ua.Re) picks the route: L.v also receives the executor
            // and adOverlayInfo.q, while L.s receives only the context and intent.
            if (r.e.c.a(ua.Re) as Boolean) {
                L.v(
                    context,
                    intent,
                    executor,
                    adOverlayInfo.q
                )
            } else {
                L.s(context, intent)
            }
        }
    }

    override fun b(iBinder: IBinder?): Any? {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns non-null only when the binder lives in this process under
        // this descriptor; then the object is used directly if it has the expected type.
        val localInterface: IInterface? =
            iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        return if (localInterface is com.google.android.play.core.hsdp.protocol.d) {
            localInterface
        } else {
            com.google.android.play.core.hsdp.protocol.b(
                iBinder,
                "com.google.android.play.core.hsdp.protocol.IHpoaService",
                4
            );
        }
    }



    override fun c(
        context: Context,
        name: String,
        api: com.google.android.gms.dynamite.b
    ): com.google.android.gms.dynamite.c {
        // api.a, called with true, goes into b; when it is non-zero, c becomes 1 and api.c is
        // never called.
        val result = com.google.android.gms.dynamite.c()
        result.b = api.a(context, name, true)
        if (result.b != 0) {
            result.c = 1
            return result
        } else {
            // Example: api.a gives 0 and api.c gives 7, so b is 0, a is 7 and c is -1; when both
            // give 0, c keeps the value the new object starts with.
            result.a = api.c(context, name)
            if (result.a != 0) {
                result.c = -1
            }
            return result
        }
    }

    override fun d(): Long {
    // Wall-clock milliseconds since the epoch, which can jump when the system clock is changed.
    return System.currentTimeMillis()
}

    /**
     * On failure the task's exception is logged, if the Rpc tag allows Log.DEBUG, and
     * rethrown as the cause of an IOException.
     */
    override fun f(task: Task<Any?>): Any? {
        // A successful task's result is cast to Bundle?, so a non-null result of another type
        // throws ClassCastException.
        if (task.j()) {
            return task.g() as Bundle?
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.f())
        }
        // The message is always "SERVICE_NOT_AVAILABLE", whatever exception the task holds.
        throw IOException("SERVICE_NOT_AVAILABLE", task.f())
    }

    /**
     * The parameter named tag carries the message text, which is logged in 4000-character pieces;
     * for example, 9000 characters give pieces of 4000, 4000 and 1000.
     */
    @Synchronized
    fun logLongMessage(tag: String) {
        // When the "PAYU" tag is not loggable at VERBOSE, nothing is logged and no splitting
        // happens.
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            if (tag.length > 4000) {
                Log.v("PAYU", tag.substring(0, 4000));
                // Recursion handles the remainder; @Synchronized is reentrant, so the recursive
                // call keeps the lock and the pieces of one message are not interleaved with
                // another call on this instance.
                logLongMessage(tag.substring(4000));
            } else {
                Log.v("PAYU", tag);
            }
        }
    }

    override fun l(message: ByteBuffer?, binaryReply: io.flutter.embedding.engine.dart.f?) {
        x.c(message)
}

}
