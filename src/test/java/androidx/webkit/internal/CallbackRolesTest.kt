/*
 * Checks each role of the wrapper `i` by building the host object it wraps, calling `i` as that
 * host's callers would, and reading the host's state or forwarded calls back. Most tests wrap a
 * single host instance. The schema and dial-pad tests use static members of `i` instead. The UPI
 * SDK callback and the ad flag map are process-wide, so those tests reset them in `finally`
 * blocks. `handler` and `post` build reflection proxies that answer WebView message calls by
 * method name from a map.
 */
package androidx.webkit.internal

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.X
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Db
import com.google.android.gms.internal.ads.YA
import com.google.android.gms.internal.ads.ky
import com.google.android.gms.internal.ads.pe
import com.google.android.gms.internal.ads.tw
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.internal.ads.ua
import com.google.android.gms.internal.appset.e as Provider
import com.google.android.gms.tasks.o as Task
import com.payu.base.models.DrawableType
import com.payu.base.models.ImageDetails
import com.payu.socketverification.socketclient.engineio.client.TransportState
import com.payu.socketverification.socketclient.engineio.client.transports.Transport
import com.payu.socketverification.socketclient.engineio.parser.EngineIoPacket
import com.payu.upisdk.callbacks.PayUUPICallback
import com.payu.upisdk.upiintent.UpiIntentScreen
import com.payu.upisdk.upiintent.VerifyPolling
import io.flutter.plugin.common.m
import io.flutter.plugins.googlemobileads.J
import io.flutter.plugins.googlemobileads.nativetemplates.a as Font
import io.flutter.plugins.googlemobileads.nativetemplates.b as TemplateStyle
import io.flutter.plugins.googlemobileads.nativetemplates.c as TextStyle
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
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

/** The callback roles of webkit i, each called as its host calls it. */
@RunWith(RobolectricTestRunner::class)
class CallbackRolesTest {
    /**
     * A Robolectric application context, shared by the views, dialogs and ad objects built below.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun filePickerEventSinkIsSetAndCleared() {
        val delegate = com.mr.flutter.plugin.filepicker.c()
        val sink = io.flutter.plugin.common.g { }
        // Setting the sink through `i` is expected to leave that exact object in `delegate.h`, and
        // `onCancel` to set it back to null.
        i(delegate).g(sink)
        assertSame(sink, delegate.h)
        i(delegate).onCancel()
        assertNull(delegate.h)
    }

    @Test
    fun nativeAdIsShownInItsStyledTemplateAndReported() {
        val events = ArrayList<m>()
        val messenger = androidx.appcompat.view.k()
        // Every call on the `ads` channel is recorded, so the load event below can be checked as
        // the one and only message sent.
        messenger.setDartHandler("ads") { call, _ -> events.add(call) }
        val manager = Provider(io.flutter.plugin.common.p(messenger, "ads", null, null))
        val ad = J(7, manager, app)
        // Only some style slots are filled. The assertions expect each filled drawable's color,
        // the font and the size to reach the template's style object, and the unfilled slot `d` to
        // stay null.
        ad.h = TemplateStyle().apply {
            b = ColorDrawable(Color.WHITE)
            c = TextStyle().apply { a = ColorDrawable(Color.BLUE); this.c = Font.BOLD; d = 14f }
            e = TextStyle().apply { b = ColorDrawable(Color.GRAY) }
        }
        val nativeAd = pe("response-1")
        i(ad).x(nativeAd)
        val template = ad.i as TemplateView
        assertSame(nativeAd, template.b)
        val styles = template.a
        assertEquals(Color.WHITE, styles.q.color)
        assertEquals(Color.BLUE, styles.c)
        assertSame(Typeface.DEFAULT_BOLD, styles.a)
        assertEquals(14f, styles.b)
        assertEquals(Color.GRAY, styles.l.color)
        assertNull(styles.d)
        assertEquals(28, (nativeAd.a.a.a as uQ).a)
        assertEquals("onAdEvent", events.single().a)
        // Exactly one `onAdEvent` call is expected, with ad id 7, the event name and the response
        // string given to `pe`.
        assertEquals(mapOf("adId" to 7, "eventName" to "onAdLoaded", "responseInfo" to "response-1"), events.single().b)
        // Ad 8 never had a style assigned, and showing an ad through it is expected to throw
        // `NullPointerException`.
        try {
            i(J(8, manager, app)).x(nativeAd)
            fail()
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun generatedImageIsShown() {
        val view = ImageView(app)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // A generated bitmap is expected to become the view's drawable, wrapped as a
        // `BitmapDrawable` around that same bitmap.
        i(view).onImageGenerated(ImageDetails(DrawableType.Bitmap, bitmap))
        assertSame(bitmap, (view.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun upiVerifyResultReachesTheMerchantCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcomes = ArrayList<String>()
        val polling = VerifyPolling(UpiIntentScreen(activity), Handler(Looper.getMainLooper()))
        com.payu.upisdk.SDK.SINGLETON.payUUpiCallback = object : PayUUPICallback() {
            override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) { outcomes.add("success $payuResponse") }
            override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) { outcomes.add("failure $payuResponse") }
        }
        // The SDK callback is a singleton, so `finally` clears it even if an assertion fails
        // partway.
        try {
            polling.poll = Runnable { }
            i(polling).getVerifyResponse(true, """{"status":"SUCCESS"}""")
            // The first verify response is expected to clear `poll`.
            assertNull(polling.poll)
            i(polling).getVerifyResponse(true, """{"status":"pending"}""")
            i(polling).getVerifyResponse(true, "no json")
            com.payu.upisdk.SDK.SINGLETON.payUUpiCallback = null
            // `"SUCCESS"` reports success, while `"pending"` and a non-JSON body both report
            // failure. With no callback set, nothing is recorded and nothing throws.
            i(polling).getVerifyResponse(true, """{"status":"success"}""")
        } finally {
            com.payu.upisdk.SDK.SINGLETON.payUUpiCallback = null
        }
        assertEquals(listOf("""success {"status":"SUCCESS"}""", """failure {"status":"pending"}""", "failure no json"), outcomes)
        activity.finish()
        polling.poll = Runnable { }
        i(polling).getVerifyResponse(true, """{"status":"success"}""")
        // Once the activity has finished, a response leaves `poll` in place.
        assertTrue(polling.poll != null)
    }

    @Test
    fun engineIoPacketsOpenTheTransportAndCloseIt() {
        val transport = Transport().apply { state = TransportState.OPENING }
        val emitted = ArrayList<String>()
        for (event in listOf("open", "packet", "close")) transport.on(event) { emitted.add(event) }
        // From `OPENING`, the first packet moves the transport to `OPEN` and writable and emits
        // `open` then `packet`. A `close` packet returns false, sets `CLOSED` and emits `close`.
        assertTrue(i(transport).a(EngineIoPacket("message", "hi")))
        assertEquals(TransportState.OPEN, transport.state)
        assertTrue(transport.writable)
        assertFalse(i(transport).a(EngineIoPacket("close", null)))
        assertEquals(TransportState.CLOSED, transport.state)
        assertEquals(listOf("open", "packet", "close"), emitted)
    }

    @Test
    fun drawerIsDismissedUnlessLockedOpen() {
        val layout = DrawerLayout(app)
        // A drawer-width, start-gravity view with `lockMode` 2. It is expected not to close while
        // locked, and its offset `b` stays at 1.
        val params = androidx.drawerlayout.widget.d(100, -1, Gravity.START).apply { b = 1f; lockMode = 2 }
        val drawer = View(app).apply { layoutParams = params }
        val content = View(app).apply { layoutParams = androidx.drawerlayout.widget.d(-1, -1, Gravity.NO_GRAVITY).apply { b = 1f } }
        assertFalse(i(layout).c(drawer))
        // The content view has no drawer gravity, so it is never closed.
        assertFalse(i(layout).c(content))
        assertEquals(1f, params.b)
        params.lockMode = 0
        // After unlocking (`lockMode` 0), the drawer closes and its offset drops from 1 to 0.
        assertTrue(i(layout).c(drawer))
        assertEquals(0f, params.b)
    }

    @Test
    fun menuClicksGoToTheToolbarsProvidersAndModeChangesOn() {
        val toolbar = Toolbar(app)
        // This provider answers true only for item id 5.
        toolbar.G_2.b.add(X { it.itemId == 5 })
        val menuView = ActionMenuView(app)
        val menu = androidx.appcompat.view.menu.n(app, null)
        val pay = menu.add(0, 5, 0, "Pay")
        val help = menu.add(0, 6, 0, "Help")
        // Before `menuView.z` links the menu to the toolbar, clicks are not handled. After
        // linking, Pay (id 5) is handled and Help (id 6) is not.
        assertFalse(i(menuView).h(menu, pay))
        menuView.z = com.google.android.gms.auth.api.signin.internal.i(toolbar, 0)
        assertTrue(i(menuView).h(menu, pay))
        assertFalse(i(menuView).h(menu, help))
        val changed = ArrayList<Any>()
        // Only `m` is recorded, so the test checks that a menu mode change reaches this listener
        // with the same menu.
        menuView.u = androidx.appcompat.app.t(object : androidx.appcompat.view.menu.l {
            override fun h(menu: androidx.appcompat.view.menu.n, item: android.view.MenuItem) = false
            override fun m(menu: androidx.appcompat.view.menu.n) { changed.add(menu) }
        }, 0)
        i(menuView).m(menu)
        assertEquals(listOf<Any>(menu), changed)
    }

    @Test
    fun bottomSheetKeepsOneInsetsCallbackForTheLatestInsets() {
        val dialog = com.google.android.material.bottomsheet.h(app, 0).apply { e(); i_2 = FrameLayout(app) }
        val first = androidx.core.view.n0(null)
        val second = androidx.core.view.n0(null)
        // Each call returns the insets it was given unchanged. Applying insets twice still leaves
        // a single registered callback, `dialog.m`, and that callback holds the second insets.
        assertSame(first, i(dialog).j(dialog.i_2, first))
        assertSame(second, i(dialog).j(dialog.i_2, second))
        assertEquals(listOf<Any>(dialog.m), dialog.f.T)
        assertSame(second, dialog.m.b)
    }

    @Test
    fun paymentRequestSettingGoesToTheWebView() {
        val calls = ArrayList<String>()
        // Records each call on the settings interface as the method name and first argument,
        // returning null for all of them.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebSettingsBoundaryInterface::class.java)) { _, method, args ->
            calls.add("${method.name} ${args[0]}"); null
        }
        i(settings).n(true)
        assertEquals(listOf("setPaymentRequestEnabled true"), calls)
    }

    /**
     * `getOrCreatePeer` runs the `Callable` passed to it and returns its result. Any other method
     * answers from the map, or null when the name is missing.
     */
    private fun handler(answers: Map<String, Any?>) = InvocationHandler { _, method, args ->
        if (method.name == "getOrCreatePeer") (args[0] as java.util.concurrent.Callable<*>).call() else answers[method.name]
    }

    /**
     * Builds one port and a payload whose `getType` is `type`. Type 0 is read through
     * `getAsString`, while type 1 expects an array buffer.
     */
    private fun post(listener: i, type: Int, text: String) = listener.onPostMessage(null,
        handler(mapOf("getPorts" to arrayOf(handler(emptyMap())), "getMessagePayload" to handler(mapOf("getType" to type, "getAsString" to text, "getAsArrayBuffer" to ByteArray(1))))),
        null, true, handler(emptyMap()))

    @Test
    fun adSessionMessagesStartAndFinishSessions() {
        val service = tw()
        val listener = i(ky(service))
        post(listener, 0, """{"method":"startSession","data":{"adSessionId":"s1"}}""")
        // `startSession` registers a session in `service.d` under its `adSessionId`. `getValue`
        // throws if none was added.
        val session = service.d.getValue("s1")
        post(listener, 0, """{"method":"finishSession","data":{"adSessionId":"s1"}}""")
        // `finishSession` marks the session's `a` and removes it from `service.d`.
        assertTrue(session.a)
        assertTrue(service.d.isEmpty())
        post(listener, 0, """{"method":"startSession"}""")
        post(listener, 0, "{broken")
        // A start without data, or unparsable JSON, adds no session and does not throw.
        assertTrue(service.d.isEmpty())
        try {
            post(listener, 1, "")
            fail()
        } catch (expected: IllegalStateException) {
            // A type-1 payload read as a string throws `IllegalStateException` with this exact
            // message.
            assertEquals("Wrong data accessor type detected. ArrayBuffer expected, but got String", expected.message)
        }
        assertEquals(listOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"), listener.supportedFeatures.toList())
    }

    @Test
    fun appSetIdFailuresAreRetriedOrExplainedByStatusCode() {
        val fallback = i(uQ(0, null, Provider("fresh-id")))
        fun failed(code: Int) = Task<Any?>(null, com.google.android.gms.common.api.e(Status(code)))
        val succeeded = Task<Any?>("id", null)
        // A successful task is returned as the same object.
        assertSame(succeeded, fallback.f(succeeded))
        // Failures with codes 43001 or 17 are retried, giving the fresh id from the provider.
        // Codes 43000 and 15 give a failed task with an explanatory message.
        assertEquals("fresh-id", (fallback.f(failed(43001)) as Task<*>).a)
        assertEquals("fresh-id", (fallback.f(failed(17)) as Task<*>).a)
        assertTrue((fallback.f(failed(43000)) as Task<*>).f()!!.message!!.startsWith("Failed to get app set ID due to an internal error"))
        assertTrue((fallback.f(failed(15)) as Task<*>).f()!!.message!!.startsWith("The operation to get app set ID timed out"))
        val other = failed(8)
        // Any other code, such as 8, returns the original task, and so does a cancelled task even
        // with a retried code.
        assertSame(other, fallback.f(other))
        val cancelled = failed(43001).apply { d = true }
        assertSame(cancelled, fallback.f(cancelled))
    }

    @Test
    fun mediaViewScaleTypeGoesToTheDelegate() {
        val set = ArrayList<Any?>()
        val adView = com.google.android.gms.ads.nativead.NativeAdView(app)
        // With no delegate set, the call is dropped. After `b_2` is set, a null scale type is not
        // forwarded, so the list ends with one `CENTER_CROP`.
        i(adView).o(ImageView.ScaleType.CENTER_CROP)
        adView.b_2 = Db { set.add(it.a) }
        i(adView).o(null)
        i(adView).o(ImageView.ScaleType.CENTER_CROP)
        assertEquals(listOf<Any?>(ImageView.ScaleType.CENTER_CROP), set)
    }

    @Test
    fun overlayEventsAreSentByCode() {
        val overlay = com.google.android.gms.ads.internal.overlay.p()
        val relay = i(overlay)
        // Code 8152 stores the given id in `overlay.b`.
        relay.p(YA(8152, "lmd-1"))
        assertEquals("lmd-1", overlay.b)
        for (code in listOf(8153, 8155, 8161, 9999)) relay.p(YA(code, ""))
        // Codes 8153, 8155 and 8161 each send one event, and 8161 carries its code as `error`.
        // Code 9999 sends nothing.
        assertEquals(listOf("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}", "onLMDOverlayFailedToOpen{error=8161}"), overlay.d)
        overlay.a = true
        // Code 8157 clears both the stored id and `overlay.a`.
        relay.p(YA(8157, null))
        assertNull(overlay.b)
        assertFalse(overlay.a)
        // The flag map is global, so `finally` clears it. With `ua.ed` true, code 8152 is expected
        // to store no id.
        com.google.android.gms.ads.internal.client.r.e.c.values[ua.ed] = true
        try {
            relay.p(YA(8152, "lmd-2"))
        } finally {
            com.google.android.gms.ads.internal.client.r.e.c.values.clear()
        }
        assertNull(overlay.b)
    }

    @Test
    fun workManagerSchemaIsCreatedThenValidated() {
        val database = SQLiteDatabase.create(null)
        val db = androidx.sqlite.db.framework.b(database)
        i.d(db)
        // Running the create step twice on the same database is expected not to fail.
        i.d(db)
        assertTrue(i.k(db).a)
        database.execSQL("DROP INDEX index_WorkTag_work_spec_id")
        val result = i.k(db)
        assertFalse(result.a)
        // Dropping one index makes validation fail, with a message that starts by naming the
        // `WorkTag` table and its expected shape.
        assertTrue(result.b, result.b.startsWith("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n"))
        database.close()
    }

    @Test
    fun dialPadCharactersAreDigitsHashAndStar() {
        // Scans every code point from 0 to 0x10FFFF. Only the twelve characters `0`–`9`, `#` and
        // `*` are expected to pass.
        assertEquals((('0'..'9') + '#' + '*').map { it.code }.toSet(), (0..0x10FFFF).filter { i.i(it) }.toSet())
    }
}
