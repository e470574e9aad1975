package com.payu.checkoutpro.layers

import android.os.Looper
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.phonepe.h
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentserver.PaymentServer

/** The checkout's saved-card delete, signed with the merchant's hash. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActionHandlerTest {
    private val server = PaymentServer(0)

    @After
    fun stopServer() {
        h.SINGLETON.b("https://info.payu.in/merchant/postservice.php?form=2")
        server.stop()
    }

    @Test
    fun deletingASavedCardPostsItsTokenWithTheHash() {
        h.SINGLETON.b("http://localhost:${server.port}/merchant/postservice.php?form=2")
        val layer = com.navrimilenavryala.member.CheckoutApiLayer(PayUPaymentParams().apply { key = "mkey"; userCredential = "mkey:ravi" }) { _, _ -> }
        layer.context = RuntimeEnvironment.getApplication()
        val answers = ArrayList<String>()
        CheckoutActionHandler(layer, PaymentOption().apply { cardToken = "tok1" }, OnDeleteSavedOptionListener { deleted, message -> answers.add("$deleted $message") }, 0)
            .invoke("hash1")
        repeat(300) { if (answers.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("true Card tok1 deleted"), answers)
    }
}
