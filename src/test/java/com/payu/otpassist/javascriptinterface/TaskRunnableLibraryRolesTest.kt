/*
 * Runs TaskRunnable synchronously on a range of targets, each paired with an integer kind that
 * selects what run does, and checks the target's state afterwards. The tests group kinds 1 to 7 on
 * appcompat and core widgets, 8 to 10 on drawer, Worker and alarm-service targets, kinds from 11
 * to 19 on ads, Play services, Material and text-input targets, 20 to 22 on Play Core service
 * classes, and 25 on the PhonePe page. The last test points ServiceConfig at an HTTPS
 * MockWebServer, trusted through a swapped default socket factory, and restores both in finally.
 */
package com.payu.otpassist.javascriptinterface

import android.app.Activity
import android.content.Intent
import android.database.MatrixCursor
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.C
import androidx.appcompat.app.D
import androidx.appcompat.view.menu.n
import androidx.appcompat.widget.A0
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.appcompat.widget.I0
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.k1
import androidx.appcompat.widget.y0
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Worker
import androidx.work.impl.background.systemalarm.SystemAlarmService
import com.google.android.gms.ads.internal.client.P0
import com.google.android.gms.ads.internal.client.Y0
import com.google.android.gms.ads.nonagon.signalgeneration.t
import com.google.android.gms.auth.api.signin.internal.i
import com.google.android.gms.common.api.internal.o
import com.google.android.gms.common.internal.e
import com.google.android.gms.internal.ads.Af
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.hsdp.service.f
import com.google.android.play.core.hsdp.service.k
import com.google.android.play.core.hsdp.service.p
import com.payu.phonepe.PayUPhonePeActivity
import com.payu.phonepe.ServiceConfig
import com.payu.ui.EventUploader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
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
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/** TaskRunnable's library roles (androidx, Material, WorkManager, ads, Play services, Play Core) and the PhonePe back post. */
@RunWith(RobolectricTestRunner::class)
class TaskRunnableLibraryRolesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Messages recorded by the ad callbacks, checked in order.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a TaskRunnable and runs it on the test thread, so its effects are visible as soon as
     * it returns.
     */
    private fun run(target: Any?, kind: Int) = TaskRunnable(target, kind).run()

    @Test
    fun appcompatAndCoreRoles() {
        val menu = n(app, null)
        val delegate = D().apply { L = arrayOf(C(0).apply { h = menu }, C(108).apply { h = menu }); Z = 4096; Y = true }
        // Kind 1 is expected to keep the first entry's h, clear the second's, set Y to false and
        // set Z to 0.
        run(delegate, 1)
        assertEquals(listOf(menu, null, false, 0), listOf(delegate.L[0].h, delegate.L[1].h, delegate.Y, delegate.Z))

        val overlay = ActionBarOverlayLayout(app)
        // After kind 2, w must be set.
        run(overlay, 2)
        assertTrue(overlay.w != null)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = y0(activity).apply { l = Any(); adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b", "c")) }
        // Kind 3 is expected to clear l.
        run(list, 3)
        assertNull(list.l)

        val parent = FrameLayout(activity)
        val anchor = View(activity).also { parent.addView(it) }
        val forwarding = object : A0(anchor) { override fun c() = true }
        // While the anchor is not long-clickable, kind 4 sets g; once it is long-clickable, the
        // same run leaves g false.
        run(forwarding, 4)
        assertTrue(forwarding.g)
        anchor.isLongClickable = true
        forwarding.g = false
        run(forwarding, 4)
        assertFalse(forwarding.g)

        activity.setContentView(list)
        val popup = I0(PopupWindow(activity)).apply { c = list; m = 5 }
        // Kind 5 is expected to switch the popup's input method mode to INPUT_METHOD_NOT_NEEDED.
        run(popup, 5)
        assertEquals(PopupWindow.INPUT_METHOD_NOT_NEEDED, popup.y.inputMethodMode)

        val cursor = MatrixCursor(arrayOf("_id"))
        val search = SearchView(app).apply { P = k1().apply { c = cursor } }
        // Kind 6 must close the cursor and also drop the reference to it.
        run(search, 6)
        assertTrue(cursor.isClosed)
        assertNull(search.P.c)

        val scroll = androidx.core.widget.e(list).apply { o = true; m = true }
        // Both o and m start set, and kind 7 must clear both.
        run(scroll, 7)
        assertFalse("a list with no direction stops scrolling", scroll.o)
        assertFalse(scroll.m)
    }

    @Test
    fun drawerPeekWorkAndAlarmDispatchRoles() {
        val drawers = DrawerLayout(app)
        val drawer = View(app).apply { layoutParams = androidx.drawerlayout.widget.d(300, 100, 3) }
        val content = View(app).apply { layoutParams = androidx.drawerlayout.widget.d(300, 100, 0) }
        drawers.addView(content)
        drawers.addView(drawer)
        // The drawer starts fully off the left edge at -300; the expected left of -280 is 20
        // further right, the value passed to e.
        drawer.layout(-300, 0, 0, 100)
        run(androidx.drawerlayout.widget.f(drawers, androidx.customview.widget.e(20), 3), 8)
        assertEquals(-280, drawer.left)
        // After the run, the drawer's params flag c and the layout's r must both be set.
        assertTrue((drawer.layoutParams as androidx.drawerlayout.widget.d).c)
        assertTrue(drawers.r)

        val worked = object : Worker() { override fun doWork() = "done" }
        // Kind 9 stores doWork's result in f_2; a thrown OutOfMemoryError is kept as the failure
        // rather than escaping run.
        run(worked, 9)
        assertEquals("done", worked.f_2.value)
        val failing = object : Worker() { override fun doWork(): Any = throw OutOfMemoryError("no room") }
        run(failing, 9)
        assertEquals("no room", failing.f_2.failure.message)

        val service = Robolectric.buildService(SystemAlarmService::class.java).create().get()
        val first = Intent("first")
        val second = Intent("second")
        val uploader = EventUploader(0, null, null, null).apply { executor = androidx.work.impl.utils.i() }
        // h holds two queued intents and i holds the first one.
        val dispatcher = androidx.work.impl.background.systemalarm.f(uploader).apply { j = service; h.add(first); h.add(second); i = first }
        // With first in i and two intents queued, kind 10 moves i on to second.
        run(dispatcher, 10)
        assertSame(second, dispatcher.i)
        dispatcher.h.clear()
        dispatcher.i = null
        // With nothing queued and nothing in i, the run leaves the service's allCommandsProcessed
        // true.
        run(dispatcher, 10)
        assertTrue(service.allCommandsProcessed)
        dispatcher.h.add(second)
        dispatcher.i = first
        // Here the queue holds only second while i holds first, and run throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(dispatcher, 10) }
    }

    @Test
    fun adsAndPlayServicesRoles() {
        run(P0.e(), 11)
        // P0.e() is called again to read initializing after the run.
        assertTrue(P0.e().initializing)
        // The RemoteException from the first callback does not escape run and adds nothing to
        // calls; the second callback records its argument, 1.
        run(Y0().apply { a = com.google.android.gms.ads.internal.client.x { throw RemoteException("gone") } }, 12)
        run(Y0().apply { a = com.google.android.gms.ads.internal.client.x { calls += "failed to load $it" } }, 12)
        run(Af { calls += "load error $it" }, 13)
        // A null target for kind 13 is tolerated and adds no message.
        run(null, 13)
        assertEquals(listOf("failed to load 1", "load error 1"), calls)

        val adActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Kind 14 must finish the given activity.
        run(com.google.android.gms.ads.internal.overlay.d(adActivity), 14)
        assertTrue(adActivity.isFinishing)

        val webView = WebView(app)
        val pageClient = WebViewClient()
        webView.webViewClient = pageClient
        val wrapper = t().apply { f = webView }
        // Run twice on purpose: the wrapper keeps the original client in e, installs itself as the
        // WebView's client, and installs counts only 1.
        run(wrapper, 15)
        run(wrapper, 15)
        assertEquals(listOf(pageClient, wrapper, 1), listOf(wrapper.e, webView.webViewClient, wrapper.installs))

        val client = e()
        // Kind 16 is given i wrapping o wrapping the client; the check is on the client's recorded
        // disconnect reason.
        run(i(o(client), 16), 16)
        assertEquals("com.google.android.gms.common.internal.e disconnecting because it was signed out.", client.disconnectReason)

        val lock = com.google.android.gms.stats.a("sync").apply { held = 2 }
        // From held 2, the run leaves held at 0 and c_2 at 1; starting from held 1, c_2 stays 0.
        run(lock, 17)
        assertEquals(listOf(0, 1), listOf(lock.held, lock.c_2))
        val released = com.google.android.gms.stats.a("once").apply { held = 1 }
        run(released, 17)
        assertEquals(0, released.c_2)

        val sheet = BottomSheetBehavior().apply { K = androidx.customview.widget.e(0).apply { settling = true }; J = 2 }
        // Draining pending tasks first makes each runOneTask below run only what c posts.
        shadowOf(Looper.getMainLooper()).idle()
        // Not run through TaskRunnable: while K is settling, the posted task leaves J at 2; once
        // settling stops, the next task sets J to 4.
        com.google.android.gms.common.api.internal.k(sheet, 0).c(4)
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(2, sheet.J)
        sheet.K.settling = false
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(4, sheet.J)

        val input = TextInputLayout(app)
        input.e_2.layout(0, 0, 10, 10)
        // Kind 19 must request a new layout of e_2 after it has been laid out.
        run(input, 19)
        assertTrue(input.e_2.isLayoutRequested)
    }

    @Test
    fun playCoreServiceRoles() {
        val manager = p(app)
        // Kind 20 is expected to disconnect the manager exactly once.
        run(com.google.android.play.core.hsdp.service.i(manager), 20)
        assertEquals(1, manager.disconnects)

        @Suppress("UNCHECKED_CAST") val pending = manager.e as ArrayList<Any>
        pending.add("call")
        manager.k = com.google.android.play.core.hsdp.protocol.b(android.os.Binder(), "com.google.android.play.core.hsdp.protocol.IHpoaService", 0)
        manager.j = com.google.android.play.core.hsdp.service.o(manager)
        manager.b = true
        // With a pending call and b set, kind 21 clears b, k and j, empties the pending list and
        // disconnects again, bringing the count to 2; a second run with nothing bound leaves the
        // count at 2.
        run(manager, 21)
        assertEquals(listOf(false, null, null, true, 2), listOf(manager.b, manager.k, manager.j, pending.isEmpty(), manager.disconnects))
        run(manager, 21)
        assertEquals(2, manager.disconnects)

        val overlays = f().apply { c[1] = k(); c[2] = k() }
        // The sessions are copied before the run because the map is emptied by it.
        val sessions = overlays.c.values.toList()
        // Kind 22 must close each of the two sessions with 4 and then empty the map.
        run(overlays, 22)
        assertEquals(listOf(4, 4), sessions.map { it.closedWith })
        assertTrue(overlays.c.isEmpty())
    }

    @Test
    fun phonePeBackPostsToPaytxnOnTheConfiguredServer() {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val server = MockWebServer()
        // Serves HTTPS for localhost; the 200 answers the back press and the 503 answers the kind
        // 25 run.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(503))
        server.start()
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        // Connections that use the default factory now accept the server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
        try {
            ServiceConfig.SINGLETON.setPostUrl("https://localhost:${server.port}/_payment")
            val page = Robolectric.buildActivity(PayUPhonePeActivity::class.java).setup().get()
            // The back press posts to /paytxn on the configured host, even though the URL set ends
            // in /_payment.
            page.onBackPressed()
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("POST /paytxn", "${request.method} ${request.path}")
            assertTrue(page.isFinishing)
            // The post completes off the main thread, so the test waits for the first log line
            // before sending the next request.
            while (ShadowLog.getLogsForTag("PayUPhonePe").isEmpty()) Thread.sleep(20)
            // Kind 25 on the page posts again and receives the 503, which produces the
            // unsuccessful log line.
            run(page, 25)
            while (ShadowLog.getLogsForTag("PayUPhonePe").size < 2) Thread.sleep(20)
            assertEquals(listOf("BackButtonClick - Successful post to Paytxn", "BackButtonClick - UnSuccessful post to Paytxn"),
                ShadowLog.getLogsForTag("PayUPhonePe").map { it.msg })
        } finally {
            // The default factory and the singleton URL are process-wide, so both are put back
            // even when an assertion fails.
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
            ServiceConfig.SINGLETON.setPostUrl("https://secure.payu.in/_payment")
            server.shutdown()
        }
    }
}
