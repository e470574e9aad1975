/*
 * Robolectric tests that drive the DataStore pieces directly and check their visible results. They
 * cover the migration order and clean-ups, how clean-up failures are handled, when the update
 * collector reads, how shut-down fails queued updates, how a deferred completes a future, the
 * store file path, removal of a window listener, and proxy selection. Each test builds its own
 * inputs.
 */
package androidx.datastore.core

import android.content.SharedPreferences
import androidx.concurrent.futures.i
import androidx.datastore.migrations.a
import androidx.datastore.migrations.d
import androidx.work.impl.constraints.trackers.h as Actor
import com.payu.india.Model.RouteSelectorState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.c
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import javax.net.SocketFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The DataStore pieces: migrations and clean-ups, the update collector, the actor's shut-down, futures, files, window, proxies. */
@RunWith(RobolectricTestRunner::class)
class DataStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun migrationsRunInOrderAndRecordCleanUps() {
        val prefs = a(0, app, "legacy").invoke() as SharedPreferences
        prefs.edit().putString("k1", "v1").putString("k2", "v2").putString("k3", "v3").commit()
        // Lazy, so the preferences are opened only when a migration first needs them; the name is
        // the same, so it sees the values committed above.
        val opened = lazy { a(0, app, "legacy").invoke() as SharedPreferences }
        val ran = ArrayList<String>()
        // Each migration records its key and appends "+" and that key's value to the data; the
        // last lambda decides whether it runs.
        fun migration(key: String, runs: Boolean) = d(opened, setOf(key), { view, data -> ran.add(key); "$data+${view.getAll()[key]}" }, { runs })
        val cleanUps = ArrayList<Any?>()
        // Traced from "start": k2 runs and gives "start+v2", k3 is skipped, and k1 runs and gives
        // "start+v2+v1"; only the two that ran leave a clean-up.
        val data = runBlocking { h(listOf(migration("k2", true), migration("k3", false), migration("k1", true)), cleanUps).invoke("start") }
        assertEquals("start+v2+v1", data)
        assertEquals(listOf("k2", "k1"), ran)
        assertEquals(2, cleanUps.size)
        // After the clean-ups run, only k3 remains, the key whose migration was skipped.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { android.support.v4.media.session.a.f(cleanUps, null, it) } }
        assertEquals(setOf("k3"), prefs.all.keys)
    }

    @Test
    fun cleanUpFailuresAreKeptUntilAllRan() {
        val ran = ArrayList<String>()
        // The first and third clean-ups suspend before they throw, so failures that come after a
        // resume are covered as well as immediate ones.
        val cleanUps = listOf<suspend () -> Any?>(
            { yield(); ran.add("first"); throw IOException("first") },
            { ran.add("second") },
            { yield(); ran.add("third"); throw IllegalStateException("third") })
        val failure = assertThrows(IOException::class.java) {
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { android.support.v4.media.session.a.f(cleanUps, null, it) } }
        }
        // All three run despite the first failure; the first failure is thrown, and the later one
        // rides along as suppressed.
        assertEquals(listOf("first", "second", "third"), ran)
        assertEquals("third", failure.suppressed.single().message)
    }

    @Test
    fun updateCollectorReadsOnceInitialised() = runBlocking {
        var reads = 0
        val store = P { ++reads }
        val collector = launch { z(store).invoke() }
        yield()
        // An update signalled before initialisation must leave reads at 0.
        store.g().c.tryEmit(Unit)
        assertEquals(0, reads)
        // After this completion, the next update signal is expected to cause exactly one read.
        store.i_2.b_2.complete(Unit)
        withTimeout(5000) {
            // Waits for the collector to subscribe, so the emitted signal has a receiver; the
            // timeout bounds a hang.
            store.g().c.subscriptionCount.first { it > 0 }
            store.g().c.emit(Unit)
            // The read runs on the collector's coroutine, so the test yields until the cache is
            // filled.
            while (store.cache == null) yield()
        }
        assertEquals(1, store.cache)
        collector.cancel()
    }

    @Test
    fun shutDownFailsEveryQueuedUpdate() {
        val channel = c()
        // Forty acknowledgements are queued before shut-down, and each must end with the shut-down
        // cause.
        val acks = List(40) { CompletableDeferred<Any?>() }
        acks.forEach { channel.trySend(c0(it)) }
        var seen: Any? = null
        val cause = IllegalStateException("scope gone")
        g0(0, L({ t: Any? -> seen = t }, 0), Actor(channel)).invoke(cause)
        assertSame(cause, seen)
        acks.forEach { assertSame(cause, it.getCompletionExceptionOrNull()) }
        assertFalse(channel.trySend(c0(CompletableDeferred<Any?>())))

        val other = c()
        val ack = CompletableDeferred<Any?>()
        other.trySend(c0(ack))
        // With no cause, queued updates fail with a CancellationException that names the cancelled
        // scope instead.
        g0(0, L(null, 0), Actor(other)).invoke(null)
        val failure = ack.getCompletionExceptionOrNull()
        assertTrue(failure is CancellationException && failure.message!!.startsWith("DataStore scope was cancelled"))
    }

    @Test
    fun deferredCompletesItsFuture() {
        // Pairs a fresh completer with its future, read before the completer can drop it.
        fun completer() = i().let { it to it.b }
        val (done, doneFuture) = completer()
        g0(1, done, CompletableDeferred<Any?>("value")).invoke(null)
        assertEquals("value", doneFuture.b.get())
        assertNull(done.b)

        val (failed, failedFuture) = completer()
        g0(1, failed, CompletableDeferred<Any?>()).invoke(IOException("offline"))
        assertTrue(assertThrows(ExecutionException::class.java) { failedFuture.b.get() }.cause is IOException)
        // A null cause on a deferred that already failed rethrows its exception; on an unfinished
        // deferred it throws IllegalStateException.
        assertThrows(IOException::class.java) { g0(1, completer().first, CompletableDeferred<Any?>().apply { completeExceptionally(IOException("x")) }).invoke(null) }
        assertThrows(IllegalStateException::class.java) { g0(1, completer().first, CompletableDeferred<Any?>()).invoke(null) }

        val (cancelled, cancelledFuture) = completer()
        // A CancellationException cancels the future rather than failing it.
        g0(1, cancelled, CompletableDeferred<Any?>()).invoke(CancellationException())
        assertTrue(cancelled.d && cancelledFuture.b.isCancelled)
        assertNull(cancelled.b)
    }

    @Test
    fun storeFileWindowListenerAndProxies() {
        // The preferences file sits under filesDir/datastore with the .preferences_pb suffix.
        assertEquals(File(app.filesDir, "datastore/settings.preferences_pb"), a(1, app, androidx.datastore.preferences.a("settings")).invoke())

        val backend = androidx.window.layout.adapter.a()
        val listener = object : androidx.window.layout.i {}
        backend.listeners.add(listener)
        // Invoking it removes the listener from the backend's list.
        a(2, androidx.window.layout.b(backend), listener).invoke()
        assertTrue(backend.listeners.isEmpty())

        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.local", 3128))
        var answer = listOf(proxy)
        val selector = object : ProxySelector() {
            override fun select(uri: URI) = answer
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        }
        // There is no fixed proxy, so the ProxySelector decides the route's proxies.
        val address = Address(
            "localhost", 8443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null,
            listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), selector
        )
        // A fresh state for each call, so each selection asks the selector again.
        fun select(url: String) = a(7, RouteSelectorState().apply { this.address = address }, url.toHttpUrl()).invoke()
        assertEquals(listOf(proxy), select("https://localhost:8443/x"))
        answer = emptyList()
        // An empty answer from the selector falls back to a direct connection.
        assertEquals(listOf(Proxy.NO_PROXY), select("https://localhost:8443/x"))
        answer = listOf(proxy)
        // The underscore is a host to okhttp's URL but none to java.net.URI.
        assertEquals(listOf(Proxy.NO_PROXY), select("https://proxy_host.local/x"))
    }
}
