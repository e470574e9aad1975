package com.payu.nfc.tasks

import com.payu.upisdk.util.UpiSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SmartcardListDownloadTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Runs a new task as its worker and future run it, with the URLs as parameters. */
    private fun download(vararg urls: String?): File? {
        val task = SmartcardListDownloadTask(context, UpiSettings())
        task.worker.params = arrayOf(*urls)
        task.executor.execute(task.future)
        return task.future.get()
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
        assertEquals(2, server.requestCount)
        server.shutdown()
        File(context.filesDir, "smartcard_list.txt").delete()
        assertNull(download(url))
        assertNull(download(null))
    }
}
