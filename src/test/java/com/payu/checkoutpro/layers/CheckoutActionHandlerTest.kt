package com.payu.checkoutpro.layers

import android.os.Looper
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.phonepe.h
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.viewmodel.LoginViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentserver.PaymentServer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The checkout's action callbacks: deleting a saved card, sending device details, the wallet login answer. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActionHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = PaymentServer(0)
    private val answers = LinkedBlockingQueue<Any>()
    private lateinit var layer: com.navrimilenavryala.member.CheckoutApiLayer

    @Before
    fun startServer() {
        h.SINGLETON.b("http://localhost:${server.port}/merchant/postservice.php?form=2")
        layer = com.navrimilenavryala.member.CheckoutApiLayer(PayUPaymentParams().apply { key = "mkey"; userCredential = "mkey:ravi"; transactionId = "txn1" }, com.google.firebase.platforminfo.DelegatingCallback(null, 0))
        layer.context = app
    }

    @After
    fun stopServer() {
        h.SINGLETON.b("https://info.payu.in/merchant/postservice.php?form=2")
        server.stop()
    }

    private fun olw(code: Int, message: String?) = OlwAPIResponse().apply { responseCode = code; responseMessage = message }

    private fun next() = answers.poll(10, TimeUnit.SECONDS)

    @Test
    fun deletingASavedCardPostsItsTokenWithTheHash() {
        val listener = OnDeleteSavedOptionListener { deleted, message -> answers.add("$deleted $message") }
        val card = PaymentOption().apply { cardToken = "tok1" }
        CheckoutActionHandler(layer, card, listener, 0).invoke("hash1")
        assertEquals("true Card tok1 deleted", next())

        // No hash from the merchant: the request is still made, with an empty one.
        CheckoutActionHandler(layer, card, listener, 0).invoke(null)
        assertEquals("false Hash or card token missing", next())
    }

    @Test
    fun deviceDetailsCarryTheDeviceIdInTheMapAndTheParams() {
        val details = hashMapOf("os" to "android")
        CheckoutActionHandler(details, layer) { answers.add(it ?: "none") }.invoke("device-9")
        assertEquals("device-9", (next() as JSONObject).getString("deviceId"))
        assertEquals("device-9", details["deviceId"])
        assertEquals("device-9", layer.payuBizparams.deviceDetails)

        CheckoutActionHandler(details, layer) { answers.add(it ?: "none") }.invoke(42)
        next()
        assertEquals("", details["deviceId"])
        assertEquals("", layer.payuBizparams.deviceDetails)
    }

    @Test
    fun walletLoginSuccessRunsTheSixtySecondTimerAndErrorsAreShown() {
        val model = LoginViewModel()
        val wallet = OlwPaymentOption()
        val handler = CheckoutActionHandler(model, wallet, app, 2)
        handler.invoke(olw(200, null))
        val first = model.countDownTimer
        handler.invoke(olw(200, null))
        assertNotSame(first, model.countDownTimer)
        assertEquals(true, model.showTimer.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_500))
        assertEquals(30, model.timerSeconds.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(0, model.timerSeconds.value)
        assertEquals(false, model.showTimer.value)

        handler.invoke(olw(ErrorConstants.CP_USER_BLOCKED_CODE, "Wallet blocked"))
        assertEquals("Wallet blocked / Closing this tab, please wait", model.statusMessage.value + " / " + model.closingMessage.value)
        assertSame(wallet, model.closedOption)
        handler.invoke(olw(ErrorConstants.CP_OTP_LIMIT_REACHED_CODE, null))
        assertEquals("Please try again", model.statusMessage.value)
        handler.invoke("not an answer")
        assertEquals("Please try again", model.errorMessage.value)
    }
}
