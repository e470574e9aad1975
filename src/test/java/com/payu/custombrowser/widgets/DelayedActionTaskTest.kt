/*
 * Calls DelayedActionTask and related runnables directly on the test thread for the snooze loader,
 * socket reconnection, socket verification and the UPI intent. Socket tests connect either to a
 * MockWebServer that accepts one web socket upgrade or to a freed port where connections fail.
 * Asynchronous events go into the events queue, and next reads them, waiting up to ten seconds and
 * yielding null on timeout.
 */
package com.payu.custombrowser.widgets

import android.app.Activity
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.payu.otpassist.javascriptinterface.TaskRunnable
import com.payu.socketverification.interfaces.PayUSocketEventListener
import com.payu.socketverification.socket.SocketVerificationHandler
import com.payu.socketverification.socketclient.client.ConnectTimeoutState
import com.payu.socketverification.socketclient.client.SocketClient
import com.payu.socketverification.socketclient.client.SocketManager
import com.payu.upisdk.upiintent.UpiIntentHandler
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URI
import java.util.Timer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The custom browser's delayed tasks: loader redraw, socket reconnect and the UPI intent (the analytics upload: UpiWrapperTest). */
@RunWith(RobolectricTestRunner::class)
class DelayedActionTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = LinkedBlockingQueue<String>()

    private fun next() = events.poll(10, TimeUnit.SECONDS)

    @Test
    fun snoozeLoaderLightsTheDotsInTurnAndStopsWithTheAnimation() {
        val loader = SnoozeLoaderView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Animation is switched on first, and each run below then lights one more dot.
        loader.isAnimating = true
        val task = DelayedActionTask(loader, 0)
        // For each dot, true when it is drawn with the highlight paint.
        val lit = { listOf(loader.firstDotPaint, loader.secondDotPaint, loader.thirdDotPaint).map { it === loader.highlightPaint } }
        task.run()
        assertEquals(listOf(true, false, false), lit())
        assertTrue(shadowOf(loader).wasInvalidated())
        task.run()
        task.run()
        assertEquals(listOf(true, true, true), lit())
        task.run()
        // The fourth run clears all three dots, and after the fifth the step counter reads 0.
        assertEquals(listOf(false, false, false), lit())
        task.run()
        assertEquals(0, loader.animationStep)

        // Scheduled with a long delay so that the task has a live schedule. After cancelAnimation,
        // the run advances the step once and cancels the task itself, so cancel here returns
        // false.
        Timer().schedule(task, 60_000, 60_000)
        loader.cancelAnimation()
        task.run()
        assertEquals(1, loader.animationStep)
        assertFalse("the task cancelled itself", task.cancel())
    }

    /** The payment-status server's stand-in: takes one web socket. */
    private fun statusServer() = MockWebServer().apply {
        enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            // Echoes the close code so the socket finishes a normal closing handshake.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        }))
        start()
    }

    /**
     * Records each named event with its arguments as name(a,b), for example reconnect_attempt(1).
     */
    private fun record(manager: SocketManager, vararg names: String) = names.forEach { name ->
        manager.on(name) { args -> events.add(name + args.joinToString(",", "(", ")")) }
    }

    @Test
    fun socketReconnectsWithAttemptsGivesUpAndTimesOut() {
        statusServer().use { server ->
            val manager = SocketManager(URI("ws://127.0.0.1:${server.port}/socket")).apply { reconnectionDelay = 10 }
            record(manager, "reconnect_attempt", "reconnecting", "reconnect")
            manager.reconnect()
            assertEquals(listOf("reconnect_attempt(1)", "reconnecting(1)", "reconnect(1)"), listOf(next(), next(), next()))
            manager.close()
        }
        // Binds a free port and closes it again, so connections there are refused.
        val free = ServerSocket(0).run { close(); localPort }
        val failing = SocketManager(URI("ws://127.0.0.1:$free/socket")).apply { reconnectionDelay = 10; reconnectionAttempts = 2 }
        record(failing, "reconnect_attempt", "reconnect_error", "reconnect_failed")
        failing.reconnect()
        // Five events are read and the errors between attempts are filtered out, leaving two
        // attempts and then the give-up.
        assertEquals(listOf("reconnect_attempt(1)", "reconnect_attempt(2)", "reconnect_failed()"),
            List(5) { next()!! }.filter { !it.startsWith("reconnect_error") })

        failing.skipReconnect = true
        TaskRunnable(DelayedActionTask(failing, 2), 29).run()
        // With reconnection skipped, running the reconnect task is expected to emit nothing within
        // 200 ms.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS))

        val socket = SocketClient(URI("ws://127.0.0.1:$free/socket"))
        socket.on("error") { args -> events.add("error " + (args[0] as Exception).message) }
        socket.on("close") { events.add("close") }
        record(failing, "connect_timeout")
        // A 1500 ms connect timeout whose subscription records its release.
        val attempt = ConnectTimeoutState(1500, socket, failing).apply { openSubscription = ConnectTimeoutState.Subscription { events.add("unsubscribed") } }
        TaskRunnable(attempt, 28).run()
        // The four events have no fixed order, so they are compared as a set.
        assertEquals(setOf("unsubscribed", "close", "error timeout", "connect_timeout(1500)"), List(4) { next() }.toSet())
    }

    @Test
    fun verificationOpensTheSocketForALivePageOnly() {
        statusServer().use { server ->
            val listener = object : PayUSocketEventListener {
                override fun errorReceived(code: Int, message: String?) { events.add("error") }
                override fun getSocketResult(status: String?, response: String?, transactionId: String?, done: Boolean) {}
                override fun onSocketCreated() { events.add("created") }
                override fun transactionCancelled() {}
            }
            val page = Robolectric.buildActivity(Activity::class.java).setup().get()
            val handler = SocketVerificationHandler(page, listener, URI("ws://127.0.0.1:${server.port}/socket"))
            handler.verify()
            // Idles the main looper repeatedly until the first event appears.
            while (events.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("created", events.poll())
            handler.manager.close()

            // For an already destroyed activity, no socket manager is expected to be created.
            val gone = SocketVerificationHandler(Robolectric.buildActivity(Activity::class.java).setup().destroy().get(), listener, handler.socketUri)
            gone.verify()
            assertNull(gone.manager)
        }
    }

    @Test
    fun upiIntentOpensTheUpiAppWhileThePageLives() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A live activity starts the UPI app with the URI as data and the UPI request code.
        DelayedActionTask(UpiIntentHandler(page, "upi://pay?pa=merchant@upi&am=1.00", null), 3).run()
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals("upi://pay?pa=merchant@upi&am=1.00", started.intent.dataString)
        assertEquals(UpiIntentHandler.UPI_REQUEST_CODE, started.requestCode)

        val finishing = Robolectric.buildActivity(Activity::class.java).setup().get().apply { finish() }
        DelayedActionTask(UpiIntentHandler(finishing, "upi://pay", null), 3).run()
        // A finishing activity is expected to start nothing.
        assertSame(null, shadowOf(finishing).nextStartedActivityForResult)
    }
}
