/*
 * Robolectric tests for the static helpers on a, each called as its callers call it. They cover
 * masked checkout analytics, reading a whole stream, a TLS handshake built from an SSLSession,
 * boxed classes and type-checked Bundle lookups, launching a payment app, instant-app detection,
 * clearing offline ad stores, a Bundle filled from preferences by a JSON spec, and a reflective
 * static call. Tests that set the global config map or the object factory restore them in finally
 * blocks.
 */
package com.google.android.gms.common.wrappers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import com.google.android.gms.internal.ads.k5
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.internal.ads.ua
import com.payu.checkoutpro.utils.EventType
import com.payu.payuanalytics.analytics.manager.AnalyticsManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.phonepe.intent.sdk.api.B2BPGRequest
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.Proxy
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.CipherSuite
import okhttp3.TlsVersion
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The helpers of wrappers.a as their callers use them. */
@RunWith(RobolectricTestRunner::class)
class WrappersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun checkoutCallbackAnalyticsAreMaskedAndLogged() {
        // The log list is global, so it is emptied before this test's events are added.
        AnalyticsUtils.logList.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A 16-digit card number must be stored with only its last four digits visible; the null
        // call must store the key with neither value nor type.
        a.a(activity, "4111111111111111", EventType.Info)
        a.a(activity, null, null)
        val analytics = android.support.v4.media.session.a.c(activity)
        // Uploading runs in the background; polling until it stops makes sure the events are in
        // the file before it is read.
        while (analytics.isUploading) Thread.sleep(10)
        val stored = JSONArray(AnalyticsManager.readEvents(app, analytics.fileName))
        // Destructuring takes the first two stored events, the masked one and then the null one.
        val (first, second) = List(stored.length()) { stored.getJSONObject(it) }
        assertEquals("CB Callback", first.getString("event_key"))
        assertEquals("************1111", first.getString("event_value"))
        assertEquals(EventType.Info.name, first.getString("event_type"))
        assertFalse(second.has("event_value") || second.has("event_type"))
    }

    @Test
    fun streamIsReadIntoOneArrayAcrossGrowingChunks() {
        // 3000 patterned bytes must come back whole and in order; an empty stream must yield a
        // zero-length array.
        val data = ByteArray(3000) { (it * 7).toByte() }
        assertArrayEquals(data, a.i(k5(ByteArrayInputStream(data))))
        assertEquals(0, a.i(k5(ByteArrayInputStream(ByteArray(0)))).size)
    }

    /**
     * A proxy SSLSession answering only the cipher suite and protocol; getPeerCertificates throws
     * SSLPeerUnverifiedException and every other method returns null, so both certificate lists
     * are expected to be empty.
     */
    private fun session(cipher: String?, protocol: String?) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SSLSession::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getCipherSuite" -> cipher
            "getProtocol" -> protocol
            "getPeerCertificates" -> throw SSLPeerUnverifiedException("not verified")
            else -> null
        }
    } as SSLSession

    @Test
    fun handshakeIsReadFromTheSessionAndRefusedWithoutOne() {
        val handshake = a.c(session("TLS_AES_128_GCM_SHA256", "TLSv1.3"))
        assertEquals(TlsVersion.TLS_1_3, handshake.tlsVersion)
        assertEquals(CipherSuite.TLS_AES_128_GCM_SHA256, handshake.cipherSuite)
        assertTrue(handshake.localCertificates.isEmpty() && handshake.peerCertificates.isEmpty())
        // The cipher suite SSL_NULL_WITH_NULL_NULL and the protocol NONE must each be refused with
        // IOException, while a null cipher suite throws IllegalStateException instead.
        for ((cipher, protocol) in listOf("SSL_NULL_WITH_NULL_NULL" to "TLSv1.2", "TLS_AES_128_GCM_SHA256" to "NONE")) {
            try {
                a.c(session(cipher, protocol))
                fail("$cipher $protocol")
            } catch (expected: IOException) {
            }
        }
        try {
            a.c(session(null, "TLSv1.3"))
            fail()
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun classesAreBoxedAndBundleValuesTypeChecked() {
        // Kotlin primitive classes map to their boxed Java classes, and String stays as it is.
        assertEquals(Integer::class.java, a.d(Int::class))
        assertEquals(java.lang.Boolean::class.java, a.d(Boolean::class))
        assertEquals(String::class.java, a.d(String::class))
        val intent = Intent("x")
        val bundle = Bundle().apply { putParcelable("k", intent) }
        // The lookup returns the parcelable when it is of the requested class and null when it is
        // not, without throwing.
        assertSame(intent, a.e(bundle, "k", Intent::class.java))
        assertNull(a.e(bundle, "k", Bundle::class.java))
    }

    @Test
    fun phonePeLaunchOpensTheChosenAppWithTheRequest() {
        // The container context and the object factory are set before the launch; the factory is
        // cleared in finally so it does not reach other tests.
        sdkcore.Container.context = app
        com.phonepe.intent.sdk.api.PhonePe.objectFactory = jmjou.e()
        try {
            a.f(B2BPGRequest("payload", "checksum"), jmjou.e(), "com.phonepe.app", true)
        } finally {
            com.phonepe.intent.sdk.api.PhonePe.objectFactory = null
        }
        // The started activity targets the chosen package and carries both the request and the
        // package name extra.
        val launched = shadowOf(app).nextStartedActivity
        assertEquals("com.phonepe.app", launched.`package`)
        assertEquals("payload", launched.getParcelableExtra("request", B2BPGRequest::class.java)!!.a)
        assertEquals("com.phonepe.app", launched.getStringExtra("openIntentWithApp"))
    }

    @Test
    fun appIsNotAnInstantApp() {
        // Under Robolectric the app is not an instant app, and a.b is non-null and false after the
        // call.
        assertFalse(a.g(app))
        assertFalse(a.b!!)
    }

    @Test
    fun offlineUploadDatabaseAndStoresAreCleared() {
        app.openOrCreateDatabase("OfflineUpload.db", 0, null).close()
        for (store in listOf("ads_store_a", "ads_store_b", "ads_store_signals", "ads_store_offline")) {
            app.getSharedPreferences(store, 0).edit().putString("k", "v").commit()
        }
        // With flag n7 unset the database must survive; with n7 set to true, the database is
        // deleted and all four ad stores are emptied.
        a.k(app)
        assertTrue("OfflineUpload.db" in app.databaseList())
        com.google.android.gms.ads.internal.client.r.e.c.values[ua.n7] = true
        try {
            a.k(app)
        } finally {
            // Clearing the config map in finally keeps the flag from leaking into other tests.
            com.google.android.gms.ads.internal.client.r.e.c.values.clear()
        }
        assertFalse("OfflineUpload.db" in app.databaseList())
        for (store in listOf("ads_store_a", "ads_store_b", "ads_store_signals", "ads_store_offline")) {
            assertTrue(store, app.getSharedPreferences(store, 0).all.isEmpty())
        }
    }

    @Test
    fun bundleIsFilledFromPreferencesOfTheRightType() {
        // Spec entries pair a Bundle key bk with a preference key sk and a type (0 string, 1 long,
        // 2 boolean, judging by the expected values); an sk with one slash names a file and a key,
        // as ads/npa does.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("name", "Asha").putLong("seen", 9L).commit()
        app.getSharedPreferences("ads", 0).edit().putBoolean("npa", true).commit()
        val spec = """[{"bk":"n","sk":"name","type":0},{"bk":"s","sk":"seen","type":1},{"bk":"p","sk":"ads/npa","type":2},
            {"bk":"x","sk":"seen","type":0},{"bk":"y","sk":"a/b/name","type":0},{"bk":"z","sk":"name","type":5}]"""
        // Entries are expected to be dropped on a type mismatch (x), on two slashes (y) and on the
        // unknown type 5 (z).
        val bundle = a.l(app, spec)
        assertEquals("Asha", bundle.getString("n"))
        assertEquals(9L, bundle.getLong("s"))
        assertTrue(bundle.getBoolean("p"))
        assertEquals(setOf("n", "s", "p"), bundle.keySet())
        // Invalid JSON and an empty spec both return the shared Bundle.EMPTY instance.
        assertSame(Bundle.EMPTY, a.l(app, "{not json"))
        assertSame(Bundle.EMPTY, a.l(app, ""))
    }

    @Test
    fun staticMethodIsCalledWithTypedArguments() {
        // Each uQ pairs a parameter type b with a value c; the call resolves Math.max(int, int)
        // from those types and returns 7.
        val three = uQ().apply { b = Int::class.javaPrimitiveType; c = 3 }
        val seven = uQ().apply { b = Int::class.javaPrimitiveType; c = 7 }
        assertEquals(7, a.m(Math::class.java, "max", three, seven))
    }
}
