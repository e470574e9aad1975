/*
 * Runs the payment form builder `a` for one payment type and option at a time, and checks the
 * URL-encoded form string it returns. Every case goes through `request`, which builds fixed
 * `PayUPaymentParams`, wraps them with the type and option in a `PaymentRequestBuilder`, and
 * decodes the result into a key-to-value map. `siParams` is read by every `request` call, so
 * setting it affects every later request in that test. A null map means the builder returned no
 * form, which is how the rejected options are checked.
 */
package androidx.datastore.migrations

import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.EMIOption
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.models.PaymentRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Role 3 of androidx.datastore.migrations.a: the payment request for the chosen option. */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestTest {
    /**
     * Stays null except in `savedCardWithMandate`. JUnit builds a fresh test instance per test
     * method, so a value set in one test never reaches another.
     */
    private var siParams: PayUSIParams? = null

    /**
     * Returns null when the builder yields no string. The form is split on `&` before any
     * decoding, so an encoded `%26` inside a value stays in that value. Each pair splits at its
     * first `=`, so `amount=500` maps `amount` to `500`, and a value holding a further `=` keeps
     * it.
     */
    private fun request(type: PaymentType, option: PaymentOption?): Map<String, String>? {
        // These fixed inputs are what the assertions expect back: `500` as `amount` and the splits
        // JSON as `splitPaymentDetails`.
        val params = PayUPaymentParams().apply { amount = "500"; splitPaymentDetails = "{\"splits\":1}"; payUSIParams = siParams }
        // The third argument supplies `payment_hash` `h1`, which the tests expect under the form's
        // `hash` key. The callback is built with `null` and `0`, and no test here reads it.
        val form = a(3, PaymentRequestBuilder(CheckoutApiLayer(params, com.google.firebase.platforminfo.DelegatingCallback(null, 0)), type, option), hashMapOf("payment_hash" to "h1")).invoke() as String?
        return form?.split("&")?.associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    }

    /**
     * Replaces `otherParams` with a single `bankCode` entry. `code(null)` still stores the key,
     * with a null value, which is how the null-code cases below are built.
     */
    private fun <T : PaymentOption> T.code(code: String?) = apply { otherParams = hashMapOf("bankCode" to code) }

    @Test
    fun cardsNetBankingWalletAndBankCodedOptions() {
        // A card with bank code `CC` is expected to give `pg` `CARD`, with the hash, amount and
        // split details echoed from the inputs.
        val card = request(PaymentType.CARD, CardOption().code("CC"))!!
        assertEquals(listOf("CARD", "CC", "h1", "500", "{\"splits\":1}"), listOf(card["pg"], card["bankCode"], card["hash"], card["amount"], card["splitPaymentDetails"]))
        assertEquals(listOf("NB", "HDFB"), request(PaymentType.NB, PaymentOption().code("HDFB"))!!.let { listOf(it["pg"], it["bankCode"]) })
        // Under `SI` the card number becomes `cardBin` as its first six digits, so
        // `4111111111111111` gives `411111`, and the CVV and name pass through.
        val other = request(PaymentType.SI, CardOption().apply { cardNumber = "4111111111111111"; cvv = "123"; nameOnCard = "A B" })!!
        assertEquals(listOf("411111", "123", "A B"), listOf(other["cardBin"], other["cvv"], other["cardName"]))

        val wallet = request(PaymentType.WALLET, WalletOption().code("PAYTM").apply { pgAppVersion = "7"; phoneNumber = "9000000001" })!!
        assertEquals(listOf("PAYTM", "7", "9000000001", "h1"), listOf(wallet["bankCode"], wallet["pgAppVersion"], wallet["phone"], wallet["hash"]))
        // A wallet whose bank code is null gives no form at all, rather than a form with an empty
        // code.
        assertNull(request(PaymentType.WALLET, WalletOption().code(null)))

        // An empty phone number is expected to be left out, so `phone` is absent rather than
        // empty.
        val bnpl = request(PaymentType.BNPL_NEW, PaymentOption().code("SIMPL").apply { phoneNumber = "" })!!
        assertEquals("SIMPL", bnpl["bankCode"])
        assertNull(bnpl["phone"])
        assertNull(request(PaymentType.BNPL_NEW, PaymentOption().code(null)))

        val olw = request(PaymentType.OLW, OlwPaymentOption().code("OLWX").apply { loadAmount = "120.00" })!!
        assertEquals(listOf("OLWX", "120.00", "h1"), listOf(olw["bankCode"], olw["loadAmount"], olw["hash"]))
        // `OLW` with a null option returns null, as a missing bank code does for the other types.
        assertNull(request(PaymentType.OLW, null))
    }

    @Test
    fun savedCardWithMandate() {
        // Only `savedCardWithMandate` sets the mandate parameters, so only its saved-card requests
        // carry `siParams`.
        siParams = PayUSIParams().apply { isPreAuthTxn = true; paymentStartDate = "2026-01-01"; paymentEndDate = "2027-01-01" }
        val saved = SavedCardOption().apply {
            cardToken = "tok1"; cardAlias = "Work"; expiryMonth = "12"; expiryYear = "2030"; cvv = "321"; lookupId = "lk"
            cardBinInfo = CardBinInfo().apply { cardType = CardType.VISA; cardScheme = CardScheme.RUPAYCC }
            networkToken = "nt"
        }
        val form = request(PaymentType.SAVED_CARD, saved)!!
        assertEquals(listOf("tok1", "Work", "12", "2030", "321", "lk", "nt"),
            listOf(form["cardToken"], form["cardName"], form["expiryMonth"], form["expiryYear"], form["cvv"], form["lookupId"], form["networkToken"]))
        // `siParams` is three parts joined by `|`: `ONE_TIME`, then the scheme `RUPAYCC` because
        // no category is set, then the card type `VISA`. No `cardBin` is sent for a saved card.
        assertEquals("ONE_TIME|RUPAYCC|VISA", form["siParams"])
        assertNull(form["cardBin"])
        // The same option is reused, so only the new category differs; it takes the middle slot,
        // giving `ONE_TIME|PREMIUM|VISA`.
        saved.cardBinInfo!!.cardCategory = "PREMIUM"
        assertEquals("ONE_TIME|PREMIUM|VISA", request(PaymentType.SAVED_CARD, saved)!!["siParams"])
    }

    @Test
    fun upiEmiAndSodexo() {
        val upi = request(PaymentType.UPI, UPIOption().code("UPI").apply { vpa = "a@bank" })!!
        assertEquals(listOf("UPI", "a@bank"), listOf(upi["bankCode"], upi["vpa"]))
        // With bank code `TEZOMNI` the form is built but `vpa` is dropped, even though one is set.
        assertNull(request(PaymentType.UPI, UPIOption().code("TEZOMNI").apply { vpa = "a@bank" })!!["vpa"])
        // A UPI option with no bank code gives no form.
        assertNull(request(PaymentType.UPI, UPIOption().apply { vpa = "a@bank" }))

        val emi = EMIOption().code("HDFC3").apply { cardNumber = "5500000000000004" }
        // `cardBin` is the first six digits, so `5500000000000004` gives `550000`. After the
        // request the option's own `bankCode` property reads `HDFC3`.
        assertEquals(listOf("HDFC3", "550000"), request(PaymentType.EMI, emi)!!.let { listOf(it["bankCode"], it["cardBin"]) })
        assertEquals("HDFC3", emi.bankCode)
        // A plain `PaymentOption` under `EMI` still sends its code, here `lazypay`.
        assertEquals("lazypay", request(PaymentType.EMI, PaymentOption().code("lazypay"))!!["bankCode"])
        // A bank code stored as the Int `5` instead of a string yields no form.
        assertNull(request(PaymentType.EMI, EMIOption().apply { otherParams = hashMapOf("bankCode" to 5) }))

        val newCard = request(PaymentType.SODEXO, SodexoCardOption().code("SODEXO").apply {
            isNewCard = true; shouldSaveCard = true; cardNumber = "6000"; nameOnCard = "C D"
        })!!
        // A new card marked for saving is expected to give `saveSodexoCard` `1` and an empty
        // `sodexoSourceId` key, alongside the card fields.
        assertEquals(listOf("1", "6000", "C D", "", "SODEXO"),
            listOf(newCard["saveSodexoCard"], newCard["cardNumber"], newCard["cardName"], newCard["sodexoSourceId"], newCard["bankCode"]))
        val savedSodexo = request(PaymentType.SODEXO, SodexoCardOption().code(null))!!
        // Without the new-card flags and with a null code, a form is still built with the hash,
        // but it carries neither the save flag nor the source id.
        assertTrue(savedSodexo["saveSodexoCard"] == null && savedSodexo["sodexoSourceId"] == null && savedSodexo["hash"] == "h1")

        // `SODEXO_WALLET` passes the wallet URN and the load amount set through `setLoadAmount` as
        // given.
        val sodexoWallet = request(PaymentType.SODEXO_WALLET, SodexoCardOption().code("SODEXOW").apply { walletUrn = "urn:1"; setLoadAmount("250.0") })!!
        assertEquals(listOf("SODEXOW", "urn:1", "250.0"), listOf(sodexoWallet["bankCode"], sodexoWallet["walletUrn"], sodexoWallet["loadAmount"]))
    }
}
