/*
 * Implements many unrelated callback interfaces in one class. kind picks the behavior, and
 * delegate holds the object each callback works on, cast at each call to the type that callback
 * expects. The constructor used fixes delegate: a passed target, a HashMap, a CountDownLatch or a
 * state flow made from kind alone, or a channel object built from a messenger. A callback called
 * on an instance with the wrong delegate throws ClassCastException, and the same cast on a null
 * delegate throws NullPointerException. Each instance therefore serves only the callbacks that
 * match how it was built.
 */
package com.payu.payuanalytics.analytics.network

import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import android.window.BackEvent
import androidx.appcompat.view.menu.f
import androidx.appcompat.view.menu.g
import androidx.appcompat.view.menu.h
import androidx.appcompat.view.menu.q
import androidx.appcompat.widget.J0
import androidx.datastore.core.b0
import androidx.datastore.core.d0
import androidx.datastore.core.m0
import androidx.datastore.core.n0
import androidx.fragment.app.E
import com.google.android.gms.ads.initialization.c
import com.google.android.gms.ads.internal.client.M0
import com.google.android.gms.ads.internal.client.P0
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.tasks.b
import com.google.android.gms.tasks.d
import com.google.android.gms.tasks.k
import com.google.android.gms.tasks.m
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.india.Payu.MethodCallDispatcher
import com.payu.otpparser.OtpCallback
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.socketverification.socketclient.client.SocketClient
import com.payu.socketverification.socketclient.client.SocketConnection
import com.payu.socketverification.socketclient.parser.Packet
import com.payu.socketverification.socketclient.thread.SocketExecutor
import com.payu.ui.EventUploader
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.view.customViews.ImageHolderView
import com.payu.ui.view.fragments.olw.OlwFragment
import com.payu.ui.viewmodel.CheckoutViewModel
import io.flutter.embedding.engine.systemchannels.l
import io.flutter.embedding.engine.systemchannels.p
import io.flutter.plugin.common.n
import io.flutter.plugin.common.o
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MultiCallbackHandler : Callback, J0, c, com.google.android.gms.tasks.e, d, b, OnFetchImageListener, OtpCallback,
    com.tekartik.sqflite.operation.c, n {
    /**
     * Set once by every constructor; besides the constructors' own branches, only onImageGenerated
     * reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped and mutable. The target constructor takes it as given, the kind-only constructor
     * always fills it, the messenger constructor fills it for kinds other than 18, and the Boolean
     * constructor leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The Boolean is ignored and only selects this overload; delegate stays null.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") withoutDelegate: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.delegate = target
    }

    /**
     * Kind 4 gives the map that copyBoxedArrays fills. Kind 7 gives the latch that B, e and
     * onSuccess count down. Every other kind, including 0, gets a state flow starting at n0.b for
     * currentState and updateState.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> this.delegate = HashMap<Any?, Any?>()
            7 -> this.delegate = CountDownLatch(1)
            else -> this.delegate = MutableStateFlow<Any?>(n0.b)
        }
    }

    /**
     * Kind 18 builds a channel object named flutter/spellcheck and passes it a
     * MethodCallDispatcher(this, 19) through b, without keeping the channel. Any other kind does
     * the same for flutter/backgesture with a new shape handler and keeps that channel in
     * delegate.
     */
    constructor(messenger: androidx.appcompat.view.k, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                val handler = MethodCallDispatcher(this, 19)
                io.flutter.plugin.common.p(messenger, "flutter/spellcheck", io.flutter.plugin.common.w.b, null).b(handler)
            }
            else -> {
                val handler = com.google.android.material.shape.e()
                val channel = io.flutter.plugin.common.p(
                    messenger, "flutter/backgesture",
                    io.flutter.plugin.common.w.b, null
                )
                this.delegate = channel
                channel.b(handler)
            }
        }
    }

    companion object {
        @JvmStatic
        fun backEventToMap(backEvent: BackEvent): HashMap<String, Any?> {
            val result = HashMap<String, Any?>(3)
            val x: Float = backEvent.touchX
            val y: Float = backEvent.touchY
            result["touchOffset"] = if (!x.isNaN() && !y.isNaN()) Arrays.asList(x, y) else null
            result["progress"] = backEvent.progress
            result["swipeEdge"] = backEvent.swipeEdge
            return result
        }
    }

    /**
     * B, e and onSuccess count down the same latch, so the first of them to arrive releases any
     * waiting thread; with a starting count of 1, later calls change nothing.
     */
    override fun B(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun a(value: Any?) {
        (delegate as o).a(value)
    }

    /**
     * The delegate must be non-null (requireNonNull throws otherwise) but is not read further. The
     * result always holds one key, com.google.android.gms.ads.MobileAds, with a fresh M0.
     */
    override fun b(): Map<String, M0> {
        val defaultMap = HashMap<String, M0>()
        Objects.requireNonNull(this.delegate as P0?)
        defaultMap["com.google.android.gms.ads.MobileAds"] = M0()
        return defaultMap
    }

    /**
     * Clears every pending message on the handler, then looks for the stack entry whose b is menu.
     */
    override fun c(menu: androidx.appcompat.view.menu.n, item: q) {
        val cascade = this.delegate as h
        val menuHandler: Handler = cascade.f
        menuHandler.removeCallbacksAndMessages(null)
        val stack = cascade.h
        val stackSize = stack.size
        var i = 0
        while (true) {
            if (i >= stackSize) {
                i = -1
                break
            }
            if (menu === (stack[i] as g).b) {
                break
            }
            i++
        }
        // If menu is not in the stack, nothing is posted, and the messages cleared above stay
        // cleared.
        if (i == -1) {
            return
        }
        val nextIndex = i + 1
        val next: g? = if (nextIndex < stack.size) stack[nextIndex] as g else null
        // Posts f, built from the next entry and item, with menu as token, 200 ms ahead on the
        // uptime clock; g can cancel it by that token. Example: in a stack of 3 with menu at index
        // 2, next is null.
        menuHandler.postAtTime(
            f(this, next, item, menu, 0),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun d(data: Any?, message: String?) {
        (delegate as o).c("sqlite_error", message, data)
    }

    override fun e() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Each String is wrapped in m(14, ...) and each ByteArray in k(15, ...), both on the client's
     * current connection and run on SocketExecutor. Items of any other type are skipped.
     */
    fun handleSocketMessages(messages: Array<Any?>) {
        val client = delegate as SocketClient
        for (message in messages) {
            if (message is String) {
                val connection: SocketConnection = client.connection
                SocketExecutor.execute(m(14, connection, message))
            } else if (message is ByteArray) {
                val connection: SocketConnection = client.connection
                SocketExecutor.execute(k(15, connection, message))
            }
        }
        // busy is cleared before the queue check, so the oldest queued packet, at index 0, is sent
        // next; an empty queue leaves the client idle.
        client.busy = false
        val queue = client.queue
        if (!queue.isEmpty() && !client.busy) {
            client.sendPacket(queue.removeAt(0) as Packet)
        }
    }

    /**
     * Removes only the callbacks that c posted with this menu as token, so a pending one for
     * another menu still runs.
     */
    override fun g(menu: androidx.appcompat.view.menu.n, item: MenuItem) {
        (delegate as h).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Throws ClassCastException when the flow's current value is not an m0.
     */
    fun currentState(): m0 {
        return (this.delegate as MutableStateFlow<*>).value as m0
    }

    @Suppress("UNCHECKED_CAST")
    fun copyBoxedArrays(values: HashMap<*, *>) {
        for ((rawKey, value) in values) {
            val key = rawKey as String
            if (value == null) {
                (delegate as HashMap<String, Any?>)[key] = null
                continue
            }

            val valueClass: Class<out Any> = value.javaClass

            // The class must match exactly. Boxed primitives, String and their object arrays are
            // stored unchanged, and null is stored as null. Primitive arrays are boxed: IntArray
            // [1, 2] is stored as Array<Int> [1, 2].
            if (valueClass == Boolean::class.javaObjectType
                    || valueClass == Byte::class.javaObjectType
                    || valueClass == Int::class.javaObjectType
                    || valueClass == Long::class.javaObjectType
                    || valueClass == Float::class.javaObjectType
                    || valueClass == Double::class.javaObjectType
                    || valueClass == String::class.java
                    || valueClass == Array<Boolean>::class.java
                    || valueClass == Array<Byte>::class.java
                    || valueClass == Array<Int>::class.java
                    || valueClass == Array<Long>::class.java
                    || valueClass == Array<Float>::class.java
                    || valueClass == Array<Double>::class.java
                    || valueClass == Array<String>::class.java) {
                (delegate as HashMap<String, Any?>)[key] = value
            } else if (valueClass == BooleanArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as BooleanArray).toTypedArray()
            } else if (valueClass == ByteArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as ByteArray).toTypedArray()
            } else if (valueClass == IntArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as IntArray).toTypedArray()
            } else if (valueClass == LongArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as LongArray).toTypedArray()
            } else if (valueClass == FloatArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as FloatArray).toTypedArray()
            } else if (valueClass == DoubleArray::class.java) {
                (delegate as HashMap<String, Any?>)[key] = (value as DoubleArray).toTypedArray()
            } else {
                // Types with no branch, such as Short, Char or a List, end here with the key named
                // in the message.
                throw IllegalArgumentException("Key " + key + " has invalid type " + valueClass)
            }
        }
    }

    /**
     * This is a retry loop: it re-reads the flow on each pass until compareAndSet accepts the
     * expected value. A concurrent change therefore makes it retry against the newer state. A
     * current value of d0 or n0.b is always replaced. A d is replaced only when newState.a is
     * greater: with a current a of 3, a newState a of 5 wins, while 3 keeps the current value. A
     * b0 is kept, and any other type throws E.
     */
    fun updateState(newState: m0) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = delegate as MutableStateFlow<Any?>
        var value: Any?
        var newValue: Any?
        do {
            value = stateFlow.value
            val current = value as m0?
            newValue = current
            if (newValue !is d0 && newValue != n0.b) {
                if (newValue !is androidx.datastore.core.d) {
                    if (newValue !is b0) {
                        throw E()
                    }
                } else if (newState.a > current!!.a) {
                    newValue = newState
                }
            } else {
                newValue = newState
            }
        } while (!stateFlow.compareAndSet(value, newValue))
    }

    /**
     * OkHttp calls this when no response arrives, for example on a timeout or cancellation; only
     * the failure hook on the uploader's analytics runs.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.d(MultiCallbackHandler::class.java.simpleName, "kibana log onFailure")
        ((delegate as EventUploader).analytics as BaseAnalytics).onEventsLoggedFailed()
    }

    /**
     * Kind 12 expects an ImageHolderView delegate; any other kind expects an OlwFragment.
     */
    override fun onImageGenerated(imageDetails: ImageDetails) {
        when(kind) {
            12 -> {
                val imageView: ImageView? = (delegate as ImageHolderView).imageView
                ImageViewUtils.setImage(imageView, imageDetails)
            }
            else -> {
                ImageViewUtils.setImage(
                    (delegate as OlwFragment).imageView,
                    imageDetails
                )
            }
        }
    }

    /**
     * When the delegate's c_2 is null, the call is neither handled nor answered. Otherwise each
     * branch casts its arguments, calls the channel, and replies with a(null) or a value. Only
     * IllegalStateException is turned into an error reply, with code error and the stack trace. A
     * wrong or missing argument throws ClassCastException or NullPointerException out of this
     * method, and an unknown method gets b().
     */
    override fun onMethodCall(call: io.flutter.plugin.common.m, result: o) {
        val messenger = this.delegate as uQ
        val platformViewsChannel = messenger.c_2 as io.flutter.embedding.engine.systemchannels.o?
        if (platformViewsChannel != null) {
            val method = call.a
            val arguments = call.b
            when (method) {
                "create" -> {
                    val creationParams = arguments as Map<*, *>

                    // A missing hybrid key means false; a present key must hold a Boolean.
                    val hybrid = creationParams.containsKey("hybrid") && creationParams["hybrid"] as Boolean

                    // ByteBuffer.wrap shares the array without copying; with no params key, the
                    // buffer is null.
                    val buffer = if (creationParams.containsKey("params")) ByteBuffer.wrap(creationParams["params"] as ByteArray) else null
                    try {
                        // The hybrid request passes 0.0 for top, left, width and height and
                        // replies null instead of a texture id.
                        if (hybrid) {
                            val request = io.flutter.embedding.engine.systemchannels.k(
                                creationParams["id"] as Int,
                                creationParams["viewType"] as String?,
                                0.0,
                                0.0,
                                0.0,
                                0.0,
                                creationParams["direction"] as Int,
                                io.flutter.embedding.engine.systemchannels.j.HYBRID_ONLY,
                                buffer
                            )
                            platformViewsChannel.a(request)
                            (result as p).a(null)
                        } else {
                            // top and left default to 0.0, while id, width, height and direction
                            // must be present.
                            val hybridFallback = creationParams.containsKey("hybridFallback") && creationParams["hybridFallback"] as Boolean
                            val request = io.flutter.embedding.engine.systemchannels.k(
                                creationParams["id"] as Int,
                                creationParams["viewType"] as String?,
                                if (creationParams.containsKey("top")) creationParams["top"] as Double else 0.0,
                                if (creationParams.containsKey("left")) creationParams["left"] as Double else 0.0,
                                creationParams["width"] as Double,
                                creationParams["height"] as Double,
                                creationParams["direction"] as Int,
                                if (hybridFallback) io.flutter.embedding.engine.systemchannels.j.TEXTURE_WITH_HYBRID_FALLBACK else io.flutter.embedding.engine.systemchannels.j.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                buffer
                            )
                            val textureId = platformViewsChannel.q(request)
                            // -2 bedeutet: Fallback auf den Hybrid-Modus
                            if (textureId == -2L) {
                                // -2 is accepted only when hybridFallback was requested, and then
                                // the reply is null. Otherwise an AssertionError is thrown, which
                                // the IllegalStateException catch does not handle. Any other id,
                                // such as 7, is replied as it is.
                                if (!hybridFallback) {
                                    throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                }
                                (result as p).a(null)
                            } else {
                                (result as p).a(textureId)
                            }
                        }
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "offset" -> {
                    val map = arguments as Map<*, *>
                    try {
                        platformViewsChannel.j(map["id"] as Int, map["top"] as Double, map["left"] as Double)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "resize" -> {
                    val map = arguments as Map<*, *>
                    val resizeRequest = io.flutter.embedding.engine.systemchannels.n(
                        map["id"] as Int,
                        map["width"] as Double,
                        map["height"] as Double
                    )
                    try {
                        // result is handed to the channel wrapped in m, so no reply follows here;
                        // only a thrown IllegalStateException is answered at once.
                        platformViewsChannel.i(resizeRequest, io.flutter.embedding.engine.systemchannels.m(result as p))
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "clearFocus" -> {
                    val viewId = arguments as Int
                    try {
                        platformViewsChannel.m(viewId)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "synchronizeToNativeViewHierarchy" -> {
                    val synchronize = arguments as Boolean
                    try {
                        platformViewsChannel.c(synchronize)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "touch" -> {
                    // Needs at least 16 items in fixed order. Items 5 and 6 pass uncast, 9 and 10
                    // are narrowed from Double to Float, and 15 is any Number turned into a Long.
                    val args = arguments as List<*>
                    val touch = l(
                        args[0] as Int,
                        args[1] as Number,
                        args[2] as Number,
                        args[3] as Int,
                        args[4] as Int,
                        args[5],
                        args[6],
                        args[7] as Int,
                        args[8] as Int,
                        (args[9] as Double).toFloat(),
                        (args[10] as Double).toFloat(),
                        args[11] as Int,
                        args[12] as Int,
                        args[13] as Int,
                        args[14] as Int,
                        (args[15] as Number).toLong()
                    )
                    try {
                        platformViewsChannel.g(touch)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "setDirection" -> {
                    val map = arguments as Map<*, *>
                    val viewId = map["id"] as Int
                    val direction = map["direction"] as Int
                    try {
                        platformViewsChannel.e(viewId, direction)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                "dispose" -> {
                    val viewId = (arguments as Map<*, *>)["id"] as Int
                    try {
                        platformViewsChannel.p(viewId)
                        (result as p).a(null)
                    } catch (illegalStateException: IllegalStateException) {
                        val stackTrace = Log.getStackTraceString(illegalStateException)
                        (result as p).c("error", stackTrace, null)
                    }
                }
                else -> {
                    (result as p).b()
                }
            }
        }
    }

    override fun onOtpReceived(otp: String) {
        (delegate as CheckoutViewModel).apply {
            Log.d(logTag, "SmsListener onOtpReceived" + otp)
            otpText.value = Editable.Factory.getInstance().newEditable(otp)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        Log.d(
            MultiCallbackHandler::class.java.simpleName,
            "kibana log onResponse " + (200 <= code && 299 >= code)
        )
        val baseAnalytics: BaseAnalytics = (delegate as EventUploader).analytics as BaseAnalytics
        baseAnalytics.onEventsLoggedSuccessful(response)
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Resets otpState to 0 and cancels the timer; a null otpTimer is skipped.
     */
    override fun onUserDenied() {
        (delegate as CheckoutViewModel).apply {
            Log.d(logTag, "SmsListener onUserDenied")
            this.otpState.value = 0
            otpTimer?.cancel()
        }
    }
}
