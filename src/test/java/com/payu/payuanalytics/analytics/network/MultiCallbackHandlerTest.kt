/*
 * Exercises MultiCallbackHandler in the separate roles these tests give it, then checks
 * CheckoutViewModel's OTP callbacks and a SocketClient that holds packets while busy. The roles
 * are back-event conversion, two result callbacks sharing one Reply, a hover callback on popup h,
 * the key set of P0's b() map, a latch released three ways, boxed-array copying of a data map, and
 * a state store. Each handler is built either from a wrapped object plus 0 or from a bare number,
 * and the tests read results back through delegate, currentState or the wrapped object. The socket
 * check needs a MockWebServer WebSocket that is open before the client sends. It then polls the
 * server's queue for the frames in arrival order.
 */
package com.payu.payuanalytics.analytics.network

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.window.BackEvent
import androidx.appcompat.view.menu.g
import androidx.appcompat.view.menu.h
import androidx.appcompat.view.menu.n
import androidx.appcompat.view.menu.q
import androidx.datastore.core.b0
import androidx.datastore.core.d
import androidx.datastore.core.d0
import androidx.datastore.core.n0
import com.google.android.gms.ads.internal.client.P0
import com.payu.socketverification.socketclient.client.SocketClient
import com.payu.socketverification.socketclient.client.SocketConnection
import com.payu.socketverification.socketclient.parser.Packet
import com.payu.ui.viewmodel.CheckoutViewModel
import io.flutter.plugin.common.o
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okio.ByteString
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MultiCallbackHandlerTest {
    /** The Dart side's reply to one call: the answer, or the error code and message. */
    private class Reply : o {
        /**
         * Keeps every answer in arrival order, so a single list can show that a success and an
         * error both reached the same Reply.
         */
        val answers = ArrayList<Any?>()
        override fun a(result: Any?) { answers.add(result) }
        /**
         * An error is stored as a three-item list of code, message and details, so one
         * assertEquals can compare it with the expected list.
         */
        override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add(listOf(errorCode, errorMessage, errorDetails)) }
    }

    @Test
    fun backEventsAndSqfliteResultsAnswer() {
        // A NaN y coordinate leaves touchOffset absent, while finite coordinates (3, 4) come back
        // as the list [3, 4]; progress passes through unchanged.
        val event = MultiCallbackHandler.backEventToMap(BackEvent(3f, Float.NaN, 0.5f, BackEvent.EDGE_RIGHT))
        assertNull(event["touchOffset"])
        assertEquals(0.5f, event["progress"])
        assertEquals(listOf(3f, 4f), MultiCallbackHandler.backEventToMap(BackEvent(3f, 4f, 0f, BackEvent.EDGE_LEFT))["touchOffset"])

        val sqlite = Reply()
        // Two separate handlers share one Reply; a(5) arrives as a plain answer.
        MultiCallbackHandler(sqlite, 0).a(5)
        // d takes details first and message second. The expected entry shows it reports under code
        // sqlite_error, with message and details reordered to Reply's order.
        MultiCallbackHandler(sqlite, 0).d("details", "no such table")
        assertEquals(listOf(5, listOf("sqlite_error", "no such table", "details")), sqlite.answers)
    }

    @Test
    fun libraryCallbacksMenuHoverAdsLatchWorkDataAndDataStore() {
        val context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val popup = h(handler)
        val first = n(context, null)
        val second = n(context, null)
        // Only first and second are in popup's list h; the first hover call below passes a fresh n
        // that is not in it.
        popup.h.add(g(first))
        popup.h.add(g(second))
        val hover = MultiCallbackHandler(popup, 0)
        hover.c(n(context, null), q(context, 1, "x"))
        // A hover over an item outside the list is expected to post nothing to the handler.
        assertFalse(handler.hasMessages(0))
        hover.c(first, q(context, 1, "x"))
        // Hovering a listed item is expected to post a what-0 message whose token is that item.
        assertTrue(handler.hasMessages(0, first))
        hover.g(first, q(context, 1, "x"))
        // After g on the same item, the handler is expected to hold no what-0 message.
        assertFalse(handler.hasMessages(0))

        assertEquals(setOf("com.google.android.gms.ads.MobileAds"), MultiCallbackHandler(P0(), 0).b().keys)

        // Each outcome (a success value, an exception, or the call e) must leave the latch at
        // zero. A fresh handler per outcome keeps one release from hiding a failure of another.
        for (release in listOf<(MultiCallbackHandler) -> Unit>({ it.onSuccess("done") }, { it.B(Exception("failed")) }, { it.e() })) {
            val await = MultiCallbackHandler(7)
            release(await)
            assertEquals(0L, (await.delegate as CountDownLatch).count)
        }

        val data = MultiCallbackHandler(4)
        // The map mixes null, a boxed Int, an Array, an IntArray and a ByteArray. The primitive
        // arrays come back as boxed arrays (ints [1, 2], bytes [3]), while null and scalars pass
        // through.
        data.copyBoxedArrays(hashMapOf("n" to null, "i" to 1, "s" to arrayOf("a"), "ints" to intArrayOf(1, 2), "bytes" to byteArrayOf(3)))
        val values = data.delegate as Map<*, *>
        assertEquals(1, values["i"])
        assertNull(values["n"])
        assertArrayEquals(arrayOf(1, 2), values["ints"] as Array<*>)
        assertArrayEquals(arrayOf<Byte>(3), values["bytes"] as Array<*>)
        // A List is not an accepted value type, so the copy throws, and the message names the key
        // and the value's runtime class.
        val refused = runCatching { data.copyBoxedArrays(hashMapOf("list" to listOf(1))) }.exceptionOrNull()
        assertEquals("Key list has invalid type class java.util.Collections\$SingletonList", refused?.message)

        val store = MultiCallbackHandler(1)
        // A new store starts at n0.b.
        assertSame(n0.b, store.currentState())
        val three = d(3)
        store.updateState(three)
        // Another d(3) keeps the first instance in place, while the d(5) below replaces it.
        store.updateState(d(3))
        assertSame(three, store.currentState())
        val five = d(5)
        store.updateState(five)
        assertSame(five, store.currentState())
        val failed = d0(5)
        // A d0 carrying the same 5 as the current d(5) does not replace it.
        store.updateState(failed)
        assertSame(five, store.currentState())
        val closed = b0()
        // In a store built with 2, a d0 gives way to a later d(1), but a b0 stays even after d(9).
        MultiCallbackHandler(2).apply { updateState(failed); updateState(d(1)) }.let { assertEquals(1, it.currentState().a) }
        MultiCallbackHandler(2).apply { updateState(closed); updateState(d(9)) }.let { assertSame(closed, it.currentState()) }
    }

    @Test
    fun checkoutImageOtpAndSocketMessages() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = CheckoutViewModel(context)
        // otpState 1 and a running timer set up the state that onUserDenied must undo.
        viewModel.otpState.value = 1
        viewModel.otpTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }.start()
        val sms = MultiCallbackHandler(viewModel, 0)
        sms.onOtpReceived("482913")
        assertEquals("482913", viewModel.otpText.value.toString())
        sms.onUserDenied()
        assertEquals(0, viewModel.otpState.value)
        // Denial resets otpState to 0, and the timer must no longer count as started.
        assertFalse(shadowOf(viewModel.otpTimer!!).hasStarted())

        val server = MockWebServer()
        val received = LinkedBlockingQueue<Any>()
        // The server records text frames as strings and binary frames as byte lists in arrival
        // order, and answers a close with the same code.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(text) }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { received.add(bytes.toByteArray().toList()) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        }))
        server.start()
        val opened = CountDownLatch(1)
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(server.url("/socket")).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) = opened.countDown()
        })
        // The client is built only once the socket is open, so every send goes to a live
        // connection.
        assertTrue(opened.await(10, TimeUnit.SECONDS))
        val client = SocketClient(SocketConnection(socket))
        client.busy = true
        // While busy is true, this packet must wait in the client's queue instead of going out.
        client.sendPacket(Packet(2, "[\"queued\"]"))
        client.busy = false
        // Once busy is cleared, this packet goes out first as the text frame 51-["otp",{}] and
        // then its attachment as a binary frame; only after that does the queued packet follow.
        client.sendPacket(Packet(5, "[\"otp\",{}]", byteArrayOf(1, 2, 3)))
        val messages = List(3) { received.poll(10, TimeUnit.SECONDS) }
        assertEquals(listOf("51-[\"otp\",{}]", listOf<Byte>(1, 2, 3), "2[\"queued\"]"), messages)
        // After sending, both the busy flag and the queue must be clear.
        assertFalse(client.busy || client.queue.isNotEmpty())
        socket.close(1000, null)
        server.shutdown()
    }
}
