/*
 * Tests VPA verification against a MockWebServer set as the global ServiceConfig web service URL,
 * and the progress loader dialog. The verification test replaces the BrowserConfig callback and
 * restores the configured URL at the end. Answers are awaited through a blocking queue with a
 * timeout.
 */
package com.payu.custombrowser

import android.app.Activity
import com.payu.custombrowser.bean.BrowserConfig
import com.payu.custombrowser.widgets.ProgressLoaderDialog
import com.payu.phonepe.ServiceConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomBrowserTest {
    @Test
    fun vpaVerificationAnswersTheMerchantCallback() {
        val server = MockWebServer()
        // The first verification gets a valid body and the second gets a 503.
        server.enqueue(MockResponse().setBody("{\"isVPAValid\":1}"))
        server.enqueue(MockResponse().setResponseCode(503))
        server.start()
        val answers = LinkedBlockingQueue<String>()
        val configured = ServiceConfig.SINGLETON.webServiceUrl
        ServiceConfig.SINGLETON.setWebServiceUrl(server.url("/merchant/postservice.php?form=2").toString())
        BrowserConfig.SINGLETON.payuCustomBrowserCallback = object : PayUCustomBrowserCallback() {
            override fun onVpaVerified(response: String) { answers.add(response) }
            override fun onVpaVerificationFailed(message: String) { answers.add("failed $message") }
        }
        val request = "key=merchant&command=validateVPA&var1=name@upi&hash=abc"
        PackageListDialogFragment().verifyVpa(request)
        assertEquals("{\"isVPAValid\":1}", answers.poll(10, TimeUnit.SECONDS))
        // The request string is posted unchanged as the body.
        assertEquals(request, server.takeRequest().body.readUtf8())
        PackageListDialogFragment().verifyVpa(request)
        // A non-2xx reply reaches the failure callback, with the HTTP status in its message.
        assertEquals("failed HTTP 503", answers.poll(10, TimeUnit.SECONDS))
        server.shutdown()
        ServiceConfig.SINGLETON.setWebServiceUrl("not a url")
        PackageListDialogFragment().verifyVpa(request)
        // With the server shut down and a malformed URL, no callback is expected within 200 ms.
        assertNull(answers.poll(200, TimeUnit.MILLISECONDS))
        ServiceConfig.SINGLETON.setWebServiceUrl(configured)
    }

    @Test
    fun progressLoaderShowsTitleAndAnimationAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ProgressLoaderDialog.getInstance(activity)
        // Repeated getInstance calls return the same dialog while it is in use.
        assertSame(dialog, ProgressLoaderDialog.getInstance(activity))
        dialog.titleView.text = "Processing"
        dialog.show()
        // Showing twice still leaves one dialog showing.
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("Processing", (dialog.findViewById<android.widget.TextView>(R.id.dialog_title)).text.toString())
        val loader = dialog.findViewById<android.widget.ImageView>(R.id.payu_progress_loader)
        assertNotNull(loader.animation)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        // Dismissing clears the loader animation, and the next getInstance builds a new dialog.
        assertNull(loader.animation)
        assertNotSame(dialog, ProgressLoaderDialog.getInstance(activity))
    }
}
