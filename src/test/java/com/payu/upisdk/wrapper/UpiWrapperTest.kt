package com.payu.upisdk.wrapper

import android.app.Activity
import android.content.pm.PackageInfo
import com.google.android.apps.nbu.paisa.user.GPayApp
import com.payu.gpay.GPay
import com.payu.upisdk.PaymentOption
import com.payu.upisdk.SDK
import com.payu.upisdk.Upi
import com.payu.upisdk.bean.UpiConfig
import com.payu.upisdk.callbacks.PayUUPICallback
import com.phonepe.app.PhonePeApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpiWrapperTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val postData = "key=merchant&txnId=T1&amount=10"

    /** The merchant's callback: what reaches it, in order. */
    private val merchant = ArrayList<String>()

    @Before
    fun setUp() {
        SDK.SINGLETON.payUUpiCallback = object : PayUUPICallback() {
            override fun onPaymentSuccess(payuResponse: String, merchantResponse: String) { merchant.add("success $payuResponse") }
            override fun onPaymentFailure(payuResponse: String, merchantResponse: String) { merchant.add("failure $payuResponse") }
            override fun isPaymentOptionAvailable(isAvailable: Boolean, paymentOption: PaymentOption) { merchant.add("available $isAvailable $paymentOption") }
            override fun isPaymentOptionAvailable(isAvailable: Boolean, paymentName: String) { merchant.add("available $isAvailable $paymentName") }
        }
    }

    @After
    fun tearDown() {
        GPayApp.setAnswer(null)
        PhonePeApp.setAnswer(null)
        SDK.SINGLETON.checkedAppList.clear()
    }

    private fun install(packageName: String) = shadowOf(activity.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    @Test
    fun gpayBridgeChecksAvailabilityAndPaysThroughTheWrapper() {
        val bridge = GpayWrapperBridge()
        bridge.b(activity, "hash", "merchant", postData)
        install(GPayApp.PACKAGE)
        bridge.b(activity, "hash", "merchant", postData)
        assertEquals(setOf("TEZ"), SDK.SINGLETON.checkedAppList)

        Upi.cbVersion = "7.1"
        val config = UpiConfig().apply { payuPostData = postData }
        bridge.startPayment(activity, config)
        assertEquals(listOf("available false TEZ", "available true TEZ", "failure GPay payment not completed"), merchant)
        assertEquals("7.1" to "1.8.21", GPay.cb_version_name to GPay.upi_sdk_version)
        val logged = bridge.analytics.events.joinToString()
        for (event in listOf("failure_transaction_upi_sdk_gpay", "gpaywrapper_makePayment")) assertTrue(logged.contains(event))
        assertTrue(logged.contains("\"txnid\":\"T1\""))

        bridge.callbackHandler.invoke(null, Any::class.java.getMethod("hashCode"), null)
        SDK.SINGLETON.payUUpiCallback = null
        val unset = GpayWrapperBridge()
        unset.startPayment(activity, config)
        assertEquals(3, merchant.size)
    }

    @Test
    fun phonePeCallbackHandlerReportsAvailabilityAndPayments() {
        val bridge = PhonePeWrapperBridge()
        bridge.b(activity, "hash", "merchant", postData)
        install(PhonePeApp.PACKAGE)
        bridge.b(activity, "hash", "merchant", postData)
        assertEquals(setOf("PHONEPE"), SDK.SINGLETON.checkedAppList)
        bridge.a(activity, postData)
        assertEquals(listOf("available false PHONEPE", "available true PHONEPE", "failure PhonePe payment not completed"), merchant)
        assertTrue(bridge.analytics.events.joinToString().contains("failure_transaction_upi_sdk_phonepe"))
        assertFalse(bridge.analytics.events.joinToString().contains("onPaymentOptionInitialisationSuccess"))
    }
}
