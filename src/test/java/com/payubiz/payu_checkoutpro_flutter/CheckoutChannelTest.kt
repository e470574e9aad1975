/*
 * Checks what Dart is sent when the checkout is opened through CheckoutTestSupport's helpers, read
 * from dart, a list of (method, argument) pairs. A good opening asks for one hash, logs it, lists
 * the banks with their charges and reports onPaymentCancel on back. Each bad opening returns null
 * and sends onError.
 */
package com.payubiz.payu_checkoutpro_flutter

import com.payu.base.models.PaymentOption
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.fragments.CheckoutTestSupport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutChannelTest : CheckoutTestSupport() {
    private val payment = mapOf("key" to "merchant1", "amount" to "1000", "txnid" to "txn1")

    @Test
    fun dartOpensTheCheckoutAndHearsWhatHappensInIt() {
        val checkout = open(payment)!!
        val ask = dart.single()
        assertEquals("generateHash" to "payment_related_details_for_mobile_sdk", ask.first to (ask.second as Map<*, *>)["hashName"])
        // Only the last four characters of the generated hash appear in the logged event; the rest
        // are masked.
        assertEquals("************cdef", JSONObject(AnalyticsUtils.logList.last().getString("event_value")).getString("generatedHash"))
        val banks = checkout.list().arguments!!.getParcelableArrayList<PaymentOption>("allBanksList")!!
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "SBI", "Axis Bank", "Kotak Bank", "Yes Bank", "Punjab National Bank"), banks.map { it.bankName })
        val hdfc = banks.first()
        // The GST value is the charge times its percentage: 20.0 × 18 / 100 = 3.6.
        assertEquals(listOf(20.0, 18.0, 3.6), listOf(hdfc.additionalCharge, hdfc.gstPercentageValue, hdfc.gstValue))

        checkout.onBackPressed()
        assertTrue(checkout.isFinishing)
        assertEquals("onPaymentCancel" to false, dart.last())
    }

    @Test
    fun errorsOfTheOpenReachDart() {
        assertNull(open(payment - "amount"))
        assertEquals(listOf("onError" to "Mandatory param amount is missing"), dart)
        dart.clear()
        assertNull(open(payment + ("paymentType" to "netbanking")))
        assertEquals(listOf("onError" to "Invalid paymentType netbanking"), dart)
        dart.clear()
        assertNull(open(payment + ("key" to "unknown")))
        assertEquals("onError" to "Invalid key", dart.last())
        dart.clear()
        hash = ""
        assertNull(open(payment))
        // The hash error arrives asynchronously, so the loop sleeps 20 ms and idles, up to 100
        // rounds, while fewer than two errors are recorded. The next line then sees the error and
        // any repeat that came within about two seconds.
        repeat(100) { if (dart.count { it.first == "onError" } < 2) { Thread.sleep(20); idle() } }
        assertEquals(listOf("payment_related_details_for_mobile_sdk Hash cannot be null or empty"), dart.filter { it.first == "onError" }.map { it.second })
    }
}
