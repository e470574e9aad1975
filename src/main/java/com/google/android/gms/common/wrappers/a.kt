package com.google.android.gms.common.wrappers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.activity.m
import com.google.android.gms.ads.internal.client.r
import com.google.android.gms.ads.internal.n
import com.google.android.gms.internal.ads.h7
import com.google.android.gms.internal.ads.k5
import com.google.android.gms.internal.ads.kB
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.ny
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.internal.ads.ua
import com.payu.checkoutpro.utils.EventType
import com.payu.ui.model.utils.AnalyticsHandler
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.SensitiveMasker
import com.phonepe.intent.sdk.api.B2BPGRequest
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import io.flutter.plugin.common.f
import io.flutter.plugins.googlesignin.u
import io.flutter.plugins.webviewflutter.I
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.cert.Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import jmjou.e
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import org.json.JSONArray
import org.json.JSONException
import rmqfk.l

abstract class a {
    @Throws(IOException::class)
    abstract fun j(bytes: ByteArray?, off: Int, len: Int)

    companion object {
        @JvmField
        var a: Context? = null

        @JvmField
        var b: Boolean? = null

        @JvmStatic
        fun a(activity: Activity, string: String?, eventType: EventType?) {
            val jsonObjectWithBasicProperties = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                activity, "CB Callback", "com.payu.checkoutpro", "PayUCheckoutProUI", "3.3.14"
            )
            if (string != null) {
                // The event value is masked before logging. Null arguments leave their fields out.
                jsonObjectWithBasicProperties.put("event_value", SensitiveMasker.maskSensitiveData(string))
            }
            if (eventType != null) {
                jsonObjectWithBasicProperties.put("event_type", eventType)
            }
            AnalyticsHandler.logKibanaData(activity, jsonObjectWithBasicProperties)
        }

        // Joins the queued chunks into one array of the given length.
        @JvmStatic
        fun b(deque: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (deque.isEmpty()) {
                return ByteArray(0)
            }
            val firstChunk = deque.removeFirst()
            // A single chunk of the exact length is returned as is, without copying.
            if (firstChunk.size == totalLength) {
                return firstChunk
            }
            var remaining = totalLength - firstChunk.size
            // copyOf pads the first chunk with zeros up to totalLength. Later chunks overwrite
            // that padding in order.
            val result = firstChunk.copyOf(totalLength)
            while (remaining > 0) {
                // The deque must hold at least totalLength bytes, or removeFirst throws on an
                // empty deque.
                val chunk = deque.removeFirst()
                // Only the part of the last chunk still needed is copied. For chunks of 128 and
                // 512 with totalLength 300, 172 bytes come from the second chunk.
                val min = chunk.size.coerceAtMost(remaining)
                System.arraycopy(chunk, 0, result, totalLength - remaining, min)
                remaining -= min
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun c(sslSession: SSLSession): Handshake {
            val emptyCertificates: List<Certificate> = emptyList()
            val cipherSuiteString: String = sslSession.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            // A null cipher suite or protocol "NONE" means no handshake was negotiated. These
            // cases throw IOException, while a missing value throws IllegalStateException.
            if ("SSL_NULL_WITH_NULL_NULL" == cipherSuiteString || "TLS_NULL_WITH_NULL_NULL" == cipherSuiteString) {
                throw IOException("cipherSuite == ".plus(cipherSuiteString))
            }
            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)
            val tlsVersionString = sslSession.protocol
                ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: TlsVersion = TlsVersion.forJavaName(tlsVersionString)
            val peerCertificatesList: List<Certificate> = try {
                val peerCertificates = sslSession.peerCertificates
                if (peerCertificates != null) okhttp3.internal.immutableListOf(*peerCertificates) else emptyCertificates
            } catch (e: SSLPeerUnverifiedException) {
                emptyCertificates
            }
            val localCertificates = sslSession.localCertificates
            val localCertificatesList: List<Certificate> =
                if (localCertificates != null) okhttp3.internal.immutableListOf(*localCertificates) else emptyCertificates
            return Handshake.get(tlsVersion, cipherSuite, peerCertificatesList, localCertificatesList)
        }

        @JvmStatic
        fun e(bundle: Bundle, key: String, clazz: Class<*>): Any? {
            // From API 34 the type-checked bundle lookup is used. Before that, a missing key or a
            // value of the wrong class gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return m.b(bundle, key, clazz)
            } else {
                val value: Parcelable? = bundle.getParcelable(key)
                return if (clazz.isInstance(value)) value else null
            }
        }

        @JvmStatic
        @Throws(PhonePeInitException::class)
        fun f(
            b2BPGRequest: B2BPGRequest?,
            dataFactory: e,
            openIntentWithApp: String?,
            isApiCalledInSDK: Boolean
        ) {
            val sdkContext = dataFactory.c(l::class.java) as l?
            val params = Bundle()
            params.putParcelable("data_factory", dataFactory)
            params.putParcelable("request", b2BPGRequest)
            params.putParcelable("sdk_context", sdkContext)
            params.putString("openIntentWithApp", openIntentWithApp)
            val event = mapOf(
                Pair("targetPackageName", openIntentWithApp),
                Pair(
                    "merchantId",
                    e.a("com.phonepe.android.sdk.MerchantId") as String?
                ),
                Pair(
                    "merchantTransactionId",
                    e.a("transactionId") as String?
                ),
                Pair(
                    "merchantUserId",
                    e.a("merchantUserId") as String?
                ),
                Pair("isApiCalledInSDK", isApiCalledInSDK)
            )
            (PhonePe.getObjectFactory().c(krrvc.a::class.java) as krrvc.a).a(params, event)
        }

        @JvmStatic
        fun g(context: Context): Boolean {
            // Locking on the class keeps a and b updated together across threads.
            synchronized(com.google.android.gms.common.wrappers.a::class.java) {
                val applicationContext = context.applicationContext
                // The cached answer is reused only for the same application context. A different
                // context recomputes it.
                if (a == null || b == null || a !== applicationContext) {
                    b = null
                    if (com.google.android.gms.common.util.b.g()) {
                        b = applicationContext.packageManager.isInstantApp
                    } else {
                        try {
                            // If the instant-apps runtime class loads, the app is treated as an
                            // instant app.
                            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                            b = true
                        } catch (e: ClassNotFoundException) {
                            b = false
                        }
                    }
                    a = applicationContext
                    return b!!
                }
                return b!!
            }
        }

        @JvmStatic
        fun h(binaryMessenger: f, instanceManager: jmjou.c?) {
            // Without a codec provider the channels fall back to u(2).
            val codecProvider = instanceManager?.b as com.google.android.datatransport.runtime.scheduling.c?
            val codec: io.flutter.plugin.common.l = if (codecProvider != null) {
                codecProvider.getCodec()
            } else {
                u(2)
            }
            // Each channel name pairs with the index 0 to 4 given to I. A null instanceManager
            // sets a null handler on every channel.
            val issuedByChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy",
                codec,
                null
            )
            if (instanceManager != null) {
                issuedByChannel.m(I(instanceManager, 0))
            } else {
                issuedByChannel.m(null)
            }

            val issuedToChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo",
                codec,
                null
            )
            if (instanceManager != null) {
                issuedToChannel.m(I(instanceManager, 1))
            } else {
                issuedToChannel.m(null)
            }

            val validNotAfterChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch",
                codec,
                null
            )
            if (instanceManager != null) {
                validNotAfterChannel.m(I(instanceManager, 2))
            } else {
                validNotAfterChannel.m(null)
            }

            val validNotBeforeChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch",
                codec,
                null
            )
            if (instanceManager != null) {
                validNotBeforeChannel.m(I(instanceManager, 3))
            } else {
                validNotBeforeChannel.m(null)
            }

            val x509CertificateChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate",
                codec,
                null
            )
            if (instanceManager != null) {
                x509CertificateChannel.m(I(instanceManager, 4))
            } else {
                x509CertificateChannel.m(null)
            }
        }

        @JvmStatic
        fun d(kClass: kotlin.reflect.KClass<*>): Class<*> {
            // Primitive classes are swapped for their boxed types, so Int::class gives
            // java.lang.Integer and void gives Void.
            val javaClass = kClass.java
            if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "boolean" -> return Boolean::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "double" -> return Double::class.javaObjectType
                    "void" -> return Void::class.java
                }
            }
            return javaClass
        }

        @JvmStatic
        @Throws(IOException::class)
        fun i(input: k5): ByteArray {
            val fragments = ArrayDeque<ByteArray>(20)
            // Eight bytes are kept below Int.MAX_VALUE as the largest array size to allocate.
            val maxByteArraySize = Int.MAX_VALUE - 8
            // Integer.highestOneBit(0) is 0, so the first chunk is always 128 bytes.
            var bufferSize = 128.coerceAtLeast(Integer.highestOneBit(0) * 2).coerceAtMost(8192)
            var position = 0

            while (position < maxByteArraySize) {
                // The last chunk is cut to the room left, so the total read never passes
                // maxByteArraySize.
                val chunkSize = bufferSize.coerceAtMost(maxByteArraySize - position)
                val localBuffer = ByteArray(chunkSize)
                fragments.add(localBuffer)

                var positionInBuffer = 0
                var readBytes: Int
                while (positionInBuffer < chunkSize) {
                    readBytes = input.read(localBuffer, positionInBuffer, chunkSize - positionInBuffer)
                    if (readBytes == -1) {
                        // position counts only the bytes actually read, so the unfilled tail of
                        // the last chunk is dropped when joining.
                        return b(fragments, position)
                    }
                    positionInBuffer += readBytes
                    position += readBytes
                }

                // Next chunk grows four times while small, then doubles.
                val newSize = (bufferSize.toLong() * if (bufferSize < 4096) 4L else 2L)
                // Chunk sizes run 128, 512, 2048, 8192, then 16384 and doubling on. Clamping to
                // the Int range keeps the Long product from wrapping.
                bufferSize = when {
                    newSize > Int.MAX_VALUE -> Int.MAX_VALUE
                    newSize < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> newSize.toInt()
                }
            }

            // The limit was reached exactly. One extra byte is read to tell "ended at the limit"
            // from "more data left".
            val readBytes = input.read()
            if (readBytes != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return b(fragments, maxByteArraySize)
        }

        @JvmStatic
        fun k(context: Context?) {
            if (r.e.c.a(ua.n7) as Boolean && context != null) {
                // The database is deleted before the try block, so a storage IOException does not
                // stop the deletion.
                context.deleteDatabase("OfflineUpload.db")
            }
            try {
                val primaryStorage = my.f(context)
                val secondaryStorage = ny.f(context)
                val tertiaryStorage = oy.c(context)

                // Each call locks on my's class. c(false) always runs before c(true).
                synchronized(my::class.java) { primaryStorage.c(false) }
                synchronized(my::class.java) { primaryStorage.c(true) }

                secondaryStorage.g()
                tertiaryStorage.n()
            } catch (e: IOException) {
                // Storage failures are logged and not rethrown.
                n.C.h.d("clearStorageOnIdlessMode", e)
            }
        }

        @JvmStatic
        fun l(context: Context, json: String?): Bundle {
            val bundle = Bundle()
            val bundleArray = if (!TextUtils.isEmpty(json)) {
                try {
                    JSONArray(json)
                } catch (e: JSONException) {
                    com.google.android.gms.ads.internal.util.client.k.b("JSON parsing error", e)
                    null
                }
            } else {
                null
            }

            if (bundleArray == null) {
                // Empty or unparsable JSON gives the shared Bundle.EMPTY rather than a new bundle.
                return Bundle.EMPTY
            }

            var i = 0
            while (i < bundleArray.length()) {
                val bundleJson = bundleArray.optJSONObject(i)
                val key = bundleJson.optString("bk")
                val prefsKey = bundleJson.optString("sk")
                var valueType = when (bundleJson.optInt("type", -1)) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }

                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(prefsKey) || valueType == 0) {
                    i++
                    continue
                }

                // "name" reads the default preferences. "file/name" reads the preferences file
                // "file". Paths with more segments are skipped.
                val dataPathSegs: List<*> = h7.b(kB('/')).o(prefsKey)
                var data = if (dataPathSegs.size > 2 || dataPathSegs.isEmpty()) {
                    null
                } else {
                    val sharedPrefs: SharedPreferences
                    val prefName: String
                    if (dataPathSegs.size == 1) {
                        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                        prefName = dataPathSegs[0] as String
                    } else {
                        sharedPrefs = context.getSharedPreferences(dataPathSegs[0] as String, Context.MODE_PRIVATE)
                        prefName = dataPathSegs[1] as String
                    }
                    sharedPrefs.all[prefName]
                }

                if (data == null) {
                    i++
                    continue
                }

                // valueType was shifted up by one so that 0 could mean "skip". The decrement
                // restores the JSON type: 0 is String, 1 is Int, Long or Float, 2 is Boolean.
                when (--valueType) {
                    // A stored value whose type does not match the requested type is left out
                    // without error.
                    0 -> if (data is String) bundle.putString(key, data)
                    1 -> when (data) {
                        is Int -> bundle.putInt(key, data)
                        is Long -> bundle.putLong(key, data)
                        is Float -> bundle.putFloat(key, data)
                    }
                    else -> if (data is Boolean) bundle.putBoolean(key, data)
                }
                i++
            }
            return bundle
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun m(clazz: Class<*>, methodName: String, vararg args: uQ): Any? {
            val parameterTypes = arrayOfNulls<Class<*>>(args.size)
            val parameterValues = arrayOfNulls<Any>(args.size)
            for (i in args.indices) {
                val arg = args[i]
                // Each uQ supplies its parameter type in b and its argument in c, in call order.
                parameterTypes[i] = arg.b as Class<*>?
                parameterValues[i] = args[i].c
            }
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones.
            // The null receiver means the method must be static.
            val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            return method.invoke(null, *parameterValues)
        }
    }
}
