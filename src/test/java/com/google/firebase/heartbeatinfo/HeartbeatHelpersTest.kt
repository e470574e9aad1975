/*
 * Robolectric tests for the static helpers on e, two instance methods of e (module selection and
 * reading task results), and the function variants of i, which are picked by their second
 * argument. P0's shared ads client and the Ie generator are global, so reset() clears both after
 * every test. calls records, in order, what the fakes were asked to do, for the tests that compare
 * it.
 */
package com.google.firebase.heartbeatinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.datastore.preferences.core.b
import com.google.android.gms.ads.internal.client.P0
import com.google.android.gms.ads.internal.client.h0
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.dynamite.c
import com.google.android.gms.internal.ads.Do
import com.google.android.gms.internal.ads.Ie
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.n
import io.flutter.plugins.webviewflutter.S
import io.flutter.plugins.webviewflutter.d
import kotlinx.serialization.descriptors.a
import kotlinx.serialization.descriptors.g
import kotlinx.serialization.internal.J
import kotlinx.serialization.internal.U
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.IOException

/** Firebase heartbeat's merged helpers: e's host roles and i's variants, as their callers use them. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatHelpersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Starts empty for each test because JUnit makes a new instance per test.
     */
    private val calls = mutableListOf<String>()

    @After
    fun reset() {
        P0.e().i = null
        Ie.generator = null
    }

    /**
     * Opening the debug menu records the ad unit and then throws RemoteException; the test goes on
     * after the call, so openDebugMenu must absorb it. Muting records the flag.
     */
    private val adsClient = object : h0 {
        override fun h1(context: com.google.android.gms.dynamic.b, adUnitId: String) {
            calls += "debug menu $adUnitId"
            throw RemoteException("ad process gone")
        }
        override fun I(muted: Boolean) { calls += "muted $muted" }
    }

    @Test
    fun keyboardNetworkAndPublicSuffixHelpers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so that hideKeyboard has something to hide.
        keyboard.showSoftInput(activity.window.decorView, 0)
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        e.hideKeyboard(activity)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Capabilities with no transport count as no connection; adding ethernet makes the helper
        // report one.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        assertFalse(e.hasNetworkConnection(app))
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertTrue(e.hasNetworkConnection(app))

        // A newline-separated suffix list and the labels of shop.co.uk: from label 1 the match is
        // co.uk, from 2 it is uk, and from 0 shop.co.uk is not listed, so the result is null.
        val list = "ac\nco.uk\ncom\nuk\n".toByteArray()
        val labels = arrayOf("shop", "co", "uk").map { it.toByteArray() }.toTypedArray()
        assertEquals("co.uk", e.lookupPublicSuffix(list, labels, 1))
        assertEquals("uk", e.lookupPublicSuffix(list, labels, 2))
        assertNull(e.lookupPublicSuffix(list, labels, 0))
    }

    @Test
    fun adsDebugMenuMuteAndWebViewNeedTheAdsClient() {
        // Without an ads client the debug menu throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { e.openDebugMenu(app, "unit-1") }
        P0.e().i = adsClient
        e.openDebugMenu(app, "unit-1")
        e.setAppMuted(true)

        val engine = io.flutter.embedding.engine.c()
        // Four registrations: no web-view plugin, then a plugin but no generator, then both, then
        // id 8, which the plugin does not hold; only the third records one.
        e.registerWebView(7, engine)
        val plugin = io.flutter.plugins.webviewflutter.h0()
        val webView = WebView(app)
        plugin.b_2.c = d().apply { instances[7] = webView }
        engine.d.b[io.flutter.plugins.webviewflutter.h0::class.java] = plugin
        e.registerWebView(7, engine)
        Ie.generator = com.google.android.gms.internal.ads.bg { calls += "registered " + (it.a === webView) }
        e.registerWebView(7, engine)
        e.registerWebView(8, engine)
        assertEquals(listOf("debug menu unit-1", "muted true", "registered true"), calls)
    }

    @Test
    fun adOverlayOpensItsOwnIntentOrTheAdActivity() {
        val own = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://ads.example/landing"))
        val overlay = AdOverlayInfoParcel().apply {
            // With k set to 4 and an Intent in IntentInfo, opening reports one click and starts
            // that same Intent object.
            k = 4
            a_2 = AdOverlayInfoParcel.IntentInfo().apply { i = own }
            b_2 = object : AdOverlayInfoParcel.Listener {
                override fun v0() { calls += "clicked" }
                override fun w0() {}
            }
            d = AdOverlayInfoParcel.Host { null }
        }
        e.openAdOverlay(app, overlay, true, Do())
        assertEquals(listOf("clicked"), calls)
        assertSame(own, shadowOf(app).nextStartedActivity)

        // With k set to 1 the ad activity is started instead, with shouldCallOnOverlayOpened set
        // to the false that was passed, the new-task flag, and the overlay bundled under its key.
        overlay.k = 1
        e.openAdOverlay(app, overlay, false, Do())
        val adActivity = shadowOf(app).nextStartedActivity
        assertEquals("com.google.android.gms.ads.AdActivity", adActivity.component!!.className)
        assertFalse(adActivity.getBooleanExtra("shouldCallOnOverlayOpened", true))
        assertTrue(adActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(adActivity.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo")!!
            .containsKey("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"))
    }

    @Test
    fun dynamiteRpcAndChunkedLogRoles() {
        // Module choice from fixed versions: remote 5 and local 3 give b 5, a 0, c 1; remote 0 and
        // local 3 give a 3, c -1; both 0 give c 0.
        fun select(remote: Int, local: Int): c = e().c(app, "module", object : com.google.android.gms.dynamite.b {
            override fun a(context: Context, moduleId: String, forceStaging: Boolean) = remote
            override fun c(context: Context, moduleId: String) = local
        })
        assertEquals(listOf(5, 0, 1), select(5, 3).let { listOf(it.b, it.a, it.c) })
        assertEquals(listOf(0, 3, -1), select(0, 3).let { listOf(it.b, it.a, it.c) })
        assertEquals(0, select(0, 0).c)

        // A minimal Task whose success flag, result and exception come from the arguments.
        fun task(result: Bundle?, error: Exception?) = object : Task<Any?>() {
            override fun j() = error == null
            override fun g(): Any? = result
            override fun f(): Exception? = error
        }
        val reply = Bundle()
        // A successful task yields its Bundle; a failed one becomes IOException
        // SERVICE_NOT_AVAILABLE with the failure as its cause.
        assertSame(reply, e().f(task(reply, null)))
        val failure = IllegalStateException("no service")
        val thrown = assertThrows(IOException::class.java) { e().f(task(null, failure)) }
        assertEquals("SERVICE_NOT_AVAILABLE", thrown.message)
        assertSame(failure, thrown.cause)

        ShadowLog.clear()
        // The tag is made loggable first; 9000 characters are expected to come out as pieces of
        // 4000, 4000 and 1000.
        ShadowLog.setLoggable("PAYU", Log.VERBOSE)
        e.DefaultInstance.logLongMessage("x".repeat(9000))
        assertEquals(listOf(4000, 4000, 1000), ShadowLog.getLogsForTag("PAYU").map { it.msg.length })
    }

    @Test
    fun functionVariantsDoTheirCallersJobs() {
        val preferences = b()
        // Two date strings on one preferences object: the later one is kept under k.d and the
        // count reaches 2.
        i(k(), "2026-12-16").invoke(preferences)
        i(k(), "2026-12-17").invoke(preferences)
        assertEquals("2026-12-17", preferences.values[k.d])
        assertEquals(2, preferences.values[k.count])

        var handed: Any? = null
        // Variant 3 wraps a successful Result's value in S before handing it to the callback.
        i({ value: Any? -> handed = value }, 3).invoke(Result.success("page loaded"))
        assertEquals("page loaded", (handed as S).a)

        val builder = a("Wrapper")
        // Variant 7 adds the elements type and value to the builder; variants 8 and 9 render one
        // element as its name, a colon and its serial name.
        i(androidx.savedstate.serialization.serializers.h(String::class), 7).invoke(builder)
        assertEquals(listOf("type", "value"), builder.b)
        val descriptor = g("Wrapper", kotlinx.serialization.descriptors.h.c, 2, emptyList(), builder)
        assertEquals("value: kotlinx.serialization.Polymorphic<String>", i(descriptor, 8).invoke(1))
        assertEquals("name: kotlin.String", i(J(arrayOf("name"), arrayOf(U.b)), 9).invoke(0))
    }
}
