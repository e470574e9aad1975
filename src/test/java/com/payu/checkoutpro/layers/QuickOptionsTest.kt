/*
 * Feeds quick-options results straight into their handlers and reads shared static state: the
 * checkout payment details, QuickOptionsUtils.quickOptionsList and fields of _COROUTINE.a. That
 * state is global, so clear runs both before and after each test. Listeners append to got, and the
 * tests assert on its entries and size.
 */
package com.payu.checkoutpro.layers

import androidx.datastore.migrations.a
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.models.QuickOptionsApiObject
import com.payu.checkoutpro.utils.QuickOptionsUtils
import com.payu.india.Model.BalanceResponse
import com.payu.india.Model.ResponseStatus
import com.payu.india.Model.PaymentRelatedDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quick options published to their listeners: an api error, a wallet's balance. */
@RunWith(RobolectricTestRunner::class)
class QuickOptionsTest {
    private val got = ArrayList<Any?>()

    /** No payment details are kept from a checkout opened before. */
    @Before
    @After
    fun clear() {
        com.payu.checkoutpro.utils.CheckoutProState.paymentDetails = null
        QuickOptionsUtils.quickOptionsList = null
        _COROUTINE.a.b = null
        _COROUTINE.a.c = null
    }

    /**
     * Builds a balance response whose nested balance text is the given value, which may be
     * non-numeric or null.
     */
    private fun balance(value: String?) = BalanceResponse().apply { balanceInfo = BalanceResponse.BalanceInfo().apply { balance = value } }

    @Test
    fun errorResponseReachesItsListeners() {
        // A failed result carrying the message "Server busy" and code 503.
        val busy = PaymentRelatedDetails().apply { status = ResponseStatus().apply { result = "Server busy"; code = 503 } }
        a(4, QuickOptionsApiObject { got.add(it) }, busy).invoke()
        val model = got.single() as QuickOptionsModel
        // The message and code are expected in the model's error response, with an empty options
        // list.
        assertEquals(listOf("Server busy", 503), listOf(model.errorResponse.errorMessage, model.errorResponse.errorCode))
        assertEquals(0, model.quickOptionsList.size)

        val kept = arrayListOf(PaymentMode())
        // With a stored response present, the kept list is expected as the third entry of got, as
        // the same instance. Both f_2 and e are expected to be null afterwards.
        _COROUTINE.a.b = PayUApiResponse(null, true, kept)
        _COROUTINE.a.e = { modes: Any? -> got.add(modes) }
        a(4, QuickOptionsApiObject { got.add(it) }, busy).invoke()
        assertSame(kept, got[2])
        assertEquals(listOf(null, null), listOf(_COROUTINE.a.f_2, _COROUTINE.a.e))
    }

    @Test
    fun walletBalanceIsPutInTheListAndPublished() {
        val card = SodexoCardOption().apply { walletUrn = "urn:9"; balance = "10" }
        // A wallet holding one card option and one plain option.
        val wallet = PaymentMode().apply { type = PaymentType.CLOSED_LOOP_WALLET; optionDetail = arrayListOf<PaymentOption>(card, PaymentOption()) }
        QuickOptionsUtils.quickOptionsList = arrayListOf(PaymentMode().apply { type = PaymentType.NB }, wallet)
        // With a numeric balance, the plain option is expected to be removed and the card to take
        // the balance with fetched status 1, keeping its urn. The shared list itself is expected
        // to be published.
        QuickOptionsHandler({ got.add(it) }, 0).invoke(balance("120.5"))
        assertSame(card, wallet.optionDetail!!.single())
        assertEquals(listOf("120.5", 1, "urn:9"), listOf(card.balance, card.fetchedStatus, card.walletUrn))
        assertSame(QuickOptionsUtils.quickOptionsList, (got.single() as QuickOptionsModel).quickOptionsList)
        assertNull(_COROUTINE.a.f_2)

        // A non-numeric balance keeps the earlier balance but sets the fetched status to 0.
        QuickOptionsHandler({ got.add(it) }, 0).invoke(balance("abc"))
        assertEquals(listOf("120.5", 0), listOf(card.balance, card.fetchedStatus))
        QuickOptionsUtils.quickOptionsList = arrayListOf(PaymentMode().apply { type = PaymentType.NB })
        QuickOptionsHandler({ got.add(it) }, 0).invoke(balance("1"))
        // Across this call and the one before, exactly one more publication is counted, making two
        // in all.
        assertEquals(2, got.size)
    }
}
