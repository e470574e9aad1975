/*
 * Exercises the asset manager's logo lookups against bundled drawables and its URL downloads
 * against a local HTTP server that starts before each test. The server counts every request in
 * hits. It also holds each request on the release latch for up to five seconds, so a test can
 * queue several requests before any is answered. Tests that don't need that hold count the latch
 * down first. Pictures are compared by the centre pixel of decoded bitmaps, because separately
 * decoded copies are never the same object.
 */
package com.payu.assetprovider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.payu.assetprovider.completionmanager.PendingCallbacks
import com.payu.assetprovider.model.ImageDetails
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class AssetManagerTest {
    /**
     * Raw bytes of a bundled drawable, read relative to the module directory. The server returns
     * them for /logo.png, and tests decode them to get the expected centre pixel.
     */
    private val png = File("src/main/res/drawable/payu_amex.png").readBytes()
    /**
     * The server's thread increments this and the test thread reads it, so it is atomic.
     */
    private val hits = AtomicInteger()
    /**
     * Holds every request until it is counted down or five seconds pass, which lets two requests
     * be in flight at the same time.
     */
    private val release = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var base: String
    private val manager get() = AssetManager.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun serve() {
        // Port 0 lets the system pick a free port, and the second 0 asks for the default backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hits.incrementAndGet()
            release.await(5, TimeUnit.SECONDS)
            // Only /logo.png gets a 200 with the image bytes. Any other path, such as
            // /missing.png, gets a 404, where -1 means no body.
            val found = exchange.requestURI.path == "/logo.png"
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) png.size.toLong() else -1)
            if (found) exchange.responseBody.write(png)
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:" + server.address.port
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Reduces a bitmap to its centre pixel so that two decodings of one picture compare equal. It
     * fails unless image is a Bitmap.
     */
    private fun centre(image: Any?) = (image as Bitmap).let { it.getPixel(it.width / 2, it.height / 2) }

    private fun logo(id: Int) = centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, id))

    @Test
    fun logoByPaymentKeyAnswersAtOnceWithTheKeyAndItsDrawable() {
        val answers = LinkedHashMap<String, ImageDetails>()
        val callback = BitmapCallback { key, details -> answers[key] = details }
        // The indexed form calls the two-argument get(key, callback). The answers are checked
        // right after, with no waiting, so each key must answer before its call returns.
        for (key in listOf("HDFCD", "google_pay", "162b", "INR", "NOT_A_BANK")) manager[key, callback]
        manager.get("ALSO_UNKNOWN", R.drawable.payu_visa, callback)
        // LinkedHashMap keeps insertion order, so this also checks that answers arrive in call
        // order.
        assertEquals(listOf("HDFCD", "google_pay", "162b", "INR", "NOT_A_BANK", "ALSO_UNKNOWN"), answers.keys.toList())
        assertEquals(logo(R.drawable.payu_hdfc_bank), centre(answers["HDFCD"]!!.image))
        assertEquals(logo(R.drawable.payu_google_pay), centre(answers["google_pay"]!!.image))
        assertEquals(logo(R.drawable.payu_kotak), centre(answers["162b"]!!.image))
        assertEquals(logo(R.drawable.payu_inr), centre(answers["INR"]!!.image))
        // An unknown key falls back to the placeholder, while the three-argument get answers with
        // the drawable it was given.
        assertEquals(logo(R.drawable.payu_placeholder), centre(answers["NOT_A_BANK"]!!.image))
        assertEquals(logo(R.drawable.payu_visa), centre(answers["ALSO_UNKNOWN"]!!.image))
        // Guards against the checks above passing only because the drawables share one centre
        // pixel.
        assertNotEquals(logo(R.drawable.payu_hdfc_bank), logo(R.drawable.payu_placeholder))
    }

    @Test
    fun imageByUrlWithGroupingDownloadsOnceForAllWaiting() {
        val url = "$base/logo.png"
        val done = CountDownLatch(2)
        val answers = ArrayList<Pair<String, ImageDetails>>()
        val callback = BitmapCallback { key, details -> synchronized(answers) { answers.add(key to details) }; done.countDown() }
        // Both requests are made before release, so the second finds the first still pending. The
        // 8 is checked below as the width of the resulting bitmap.
        manager.getBitmapFromURL(url, 60_000L, 8, callback)
        manager.getBitmapFromURL(url, 60_000L, 8, callback)
        release.countDown()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // Gives a stray second download time to reach the server before hits is read.
        Thread.sleep(100)
        assertEquals(1, hits.get())
        assertEquals(2, answers.size)
        val expected = centre(BitmapFactory.decodeByteArray(png, 0, png.size))
        for ((key, details) in answers) {
            assertEquals(url, key)
            assertEquals(8, (details.image as Bitmap).width)
            assertEquals(expected, centre(details.image))
        }
        // Once answered, the URL has no pending entry left, so a later request would download
        // again.
        assertFalse(PendingCallbacks.callbacks.containsKey(url))

        // an empty name answers on the calling thread, with an empty key and no download
        val empty = ArrayList<String>()
        manager.getBitmapFromURL("", 0L, 0, BitmapCallback { key, details -> empty.add(key); assertNull(details.image) })
        manager.getBitmapFromURL(null, 0L, 0, BitmapCallback { key, _ -> empty.add(key) })
        assertEquals(listOf("", ""), empty)
        // Still one hit, so neither the empty nor the null name reached the server.
        assertEquals(1, hits.get())
    }

    @Test
    fun failedDownloadAnswersWithoutImageAndLetsTheUrlBeFetchedAgain() {
        // Released up front because this test waits for each answer in turn.
        release.countDown()
        val url = "$base/missing.png"
        repeat(2) {
            val done = CountDownLatch(1)
            var answer: ImageDetails? = null
            // A 404 is expected to answer with details whose image is null.
            manager.getBitmapFromURL(url, 0L, 0, BitmapCallback { _, details -> answer = details; done.countDown() })
            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertNull(answer!!.image)
        }
        // Two hits show that the failed URL was neither cached nor left pending.
        assertEquals(2, hits.get())
    }

    @Test
    fun imageByUrlWithoutGroupingFetchesEachRequestOnTheExecutor() {
        release.countDown()
        val url = "$base/logo.png"
        val done = CountDownLatch(2)
        val threads = ArrayList<Thread>()
        val callback = BitmapCallback { key, details ->
            assertEquals(url, key)
            assertEquals(centre(BitmapFactory.decodeByteArray(png, 0, png.size)), centre(details.image))
            synchronized(threads) { threads.add(Thread.currentThread()) }
            done.countDown()
        }
        // The overload with no timeout and no size. Each of the two calls is expected to reach the
        // server on its own.
        manager.getBitmapFromURL(url, callback)
        manager.getBitmapFromURL(url, callback)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(2, hits.get())
        // The callbacks ran off the test thread, so the fetches ran on a background executor.
        assertFalse(threads.contains(Thread.currentThread()))
    }
}
