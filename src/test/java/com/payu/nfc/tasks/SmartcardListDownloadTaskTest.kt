/*
 * Exercises SmartcardListDownloadTask against a local MockWebServer. download runs one task to
 * completion by shutting down and awaiting its executor, then idles the main looper so the
 * callback has delivered the file. The test checks that a failed response saves nothing and that a
 * good response is written to smartcard_list.txt in the app's files directory. It also checks that
 * a later call with a null URL returns the saved copy without making a request.
 */
package com.payu.nfc.tasks

import android.os.Looper
import com.payu.upisdk.util.UpiSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SmartcardListDownloadTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts a new task with the URL as a caller does; the file comes back on the main thread. Started again, it refuses. */
    private fun download(url: String?): File? {
        var file: File? = null
        val task = SmartcardListDownloadTask(context, UpiSettings())
        task.execute(url) { file = it }
        // shutdown lets the queued download finish while refusing new work; awaitTermination waits
        // up to 10 seconds for it to end.
        task.executor.shutdown()
        task.executor.awaitTermination(10, TimeUnit.SECONDS)
        assertThrows(IllegalStateException::class.java) { task.execute(url) {} }
        // The callback is posted to the main looper, so file would still be null without this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()
        return file
    }

    @Test
    fun downloadSavesTheListItReceivesAndKeepsIt() {
        val list = "3B8F8001804F0CA000000306\n".repeat(400)
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody(list))
        server.start()
        val url = server.url("/smartcard_list.txt").toString()
        assertNull(download(url))
        assertFalse(File(context.filesDir, "smartcard_list.txt").exists())
        assertEquals(list, download(url)!!.readText())
        assertEquals(list, download(null)!!.readText())
        // Exactly two requests were made, the 404 and the success; the call with a null URL did
        // not reach the server.
        assertEquals(2, server.requestCount)
        server.shutdown()
        File(context.filesDir, "smartcard_list.txt").delete()
        // With the file deleted and the server shut down, neither a URL nor null yields a file.
        assertNull(download(url))
        assertNull(download(null))
    }
}
