/*
 * Exercises the helpers called on l under Robolectric. Each test covers one of these: the
 * analytics event payload, a form POST of a payment with the stored cookies over HTTPS to a local
 * MockWebServer, the charge and GST each payment type takes from the fetched payment details, the
 * closed-loop modes, query strings, the client-certificate channels, and screen sizes. The tests
 * write process-wide state, such as CheckoutProState, the post URL and the default SSL socket
 * factory. Each test, or the @After method, puts that state back before the next test runs.
 */
package okhttp3.internal.platform

import android.app.Activity
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutProState
import com.payu.india.Model.PaymentModeOption
import com.payu.india.Model.PaymentRelatedDetails
import com.payu.india.Model.TaxSpecification
import com.payu.india.Model.WalletBalance
import com.payu.phonepe.PhonePe
import com.payu.phonepe.ServiceConfig
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugins.googlesignin.u
import io.flutter.plugins.webviewflutter.i
import java.nio.ByteBuffer
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** l.kt's helpers as the checkout calls them. */
@RunWith(RobolectricTestRunner::class)
class PaymentHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearCheckoutState() {
        CheckoutProState.paymentDetails = null
        CheckoutProState.apiLayer = null
        CheckoutProState.closedLoopDisabled = false
        CheckoutProState.sodexoSourceId = null
        PhonePe.upi_sdk_version = null
    }

    @Test
    fun eventPayloadCarriesTheEventAndTheVersions() {
        PhonePe.upi_sdk_version = "2.1"
        // The event value "a b&c" is expected form-encoded: the space becomes + and & becomes %26,
        // giving "a+b%26c".
        val payload = JSONObject(l.buildEventPayload(app, "back_pressed", "a b&c", "mkey", "txn1"))
        assertEquals("txn1", payload.getString("txnid"))
        assertEquals("mkey", payload.getString("merchant_key"))
        assertEquals("back_pressed", payload.getString("event_key"))
        assertEquals("a+b%26c", payload.getString("event_value"))
        assertEquals(app.packageName, payload.getString("package_name"))
        // Only the timestamp's shape is checked, a four-digit year down to the second, since its
        // value depends on the clock.
        assertTrue(payload.getString("ts").matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals("2.1", payload.getString("upi_sdk_version"))
        assertEquals("1.8.9", payload.getString("phonepe_sdk_version"))
        assertFalse(payload.has("cb_version_name"))
        // A null event value is expected to give an empty JSON object instead of a payload.
        assertEquals("{}", l.buildEventPayload(app, "back_pressed", null, "mkey", "txn1"))
    }

    @Test
    fun paytxnIsPostedWithTheCookiesToTheConfiguredServer() {
        // The server presents this localhost certificate and the client is made to trust it;
        // without the subject alternative name the hostname check would fail.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val server = MockWebServer()
        // Serves HTTPS with that certificate, without proxy tunnelling.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        // The payment server's stand-in: a form POST to /paytxn is taken, anything else is not found.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(
                if (request.method == "POST" && request.path == "/paytxn" &&
                    request.getHeader("Content-Type") == "application/x-www-form-urlencoded") 200 else 404
            )
        }
        server.start()
        // The default factory is kept so the finally block can restore it, since the swap below
        // affects every HTTPS connection in the process.
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
        try {
            val base = "https://localhost:${server.port}"
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            // The post URL comes from the application's meta-data, so the package is reinstalled
            // with payu_post_url pointing at the local server.
            packageInfo.applicationInfo!!.metaData = Bundle().apply { putString("payu_post_url", base) }
            shadowOf(app.packageManager).installPackage(packageInfo)
            l.configureServiceUrls(Robolectric.buildActivity(Activity::class.java).get())
            // The payment path /_payment is appended to the configured base, while the web-service
            // URL keeps its default.
            assertEquals("$base/_payment", ServiceConfig.SINGLETON.postUrl)
            assertEquals("https://info.payu.in/merchant/postservice.php?form=2", ServiceConfig.SINGLETON.webServiceUrl)

            CookieManager.getInstance().setCookie("https://secure.payu.in", "PHPSESSID=abc")
            CookieManager.getInstance().setCookie("https://secure.payu.in", "token=x1")
            // Both cookies stored for the host come back joined with "; ", in the order they were
            // set.
            val cookies = l.getCookieString()
            assertEquals("PHPSESSID=abc; token=x1", cookies)
            val connection = l.openPaymentConnection(cookies)!!
            connection.outputStream.use { it.write("txnid=txn1".toByteArray()) }
            // A 200 shows the connection POSTed to /paytxn with a form content type, because the
            // dispatcher answers 404 to anything else.
            assertEquals(200, connection.responseCode)
            val request = server.takeRequest()
            // The cookie string passed in is sent as the Cookie header, and the written bytes
            // arrive unchanged as the body.
            assertEquals(cookies, request.getHeader("Cookie"))
            assertEquals("txnid=txn1", request.body.readUtf8())
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
            // ServiceConfig.SINGLETON is shared, so its post URL goes back to the default payment
            // address.
            ServiceConfig.SINGLETON.setPostUrl("https://secure.payu.in/_payment")
            server.shutdown()
        }
    }

    /**
     * Builds a payment-mode entry with the given bank code and an additional charge kept as text,
     * as the details hold it.
     */
    private fun option(code: String?, charge: String?) = PaymentModeOption().apply { bankCode = code; additionalCharge = charge }

    /**
     * The details hold duplicate codes and a non-numeric charge, to show which entry wins, plus
     * one GST percentage per payment type.
     */
    private fun paymentInfo() = PaymentRelatedDetails().apply {
        netBanking = arrayListOf(option("HDFB", "2.5"), option("HDFB", "3.5"))
        wallets = arrayListOf(option("PAYTM", "1"), option("PAYTM", "x"))
        bnplOptions = arrayListOf(com.payu.india.Model.BnplOption().apply { bankCode = "LAZYPAY"; additionalCharge = "4" })
        upi = option(null, "0.5")
        taxSpecification = TaxSpecification().apply { netBanking = "18"; wallet = "12"; upi = "5"; closedLoopCard = "3"; bnpl = "9"; closedLoopWallet = "28" }
    }

    /**
     * Starts from a fresh option that has only a bank code, so the assertions see just what the
     * charging call fills in.
     */
    private fun charged(type: PaymentType, code: String) = PaymentOption().apply {
        bankCode = code
        l.applyAdditionalCharges(type, this)
    }

    @Test
    fun additionalChargeAndGstPerPaymentType() {
        CheckoutProState.paymentDetails = paymentInfo()
        // Net banking takes the first match, wallets and BNPL the last; no number counts as 0.0.
        assertEquals(listOf(2.5, 18.0), charged(PaymentType.NB, "HDFB").run { listOf(additionalCharge, gstPercentageValue) })
        // The last PAYTM entry has the charge "x", which is not a number, so the wallet gets 0.0
        // despite the earlier "1".
        assertEquals(listOf(0.0, 12.0), charged(PaymentType.WALLET, "PAYTM").run { listOf(additionalCharge, gstPercentageValue) })
        assertEquals(listOf(4.0, 9.0), charged(PaymentType.BNPL, "LAZYPAY").run { listOf(additionalCharge, gstPercentageValue) })
        // UPI takes the single upi entry whatever the bank code, here an empty one, so 0.5 and 5
        // apply.
        assertEquals(listOf(0.5, 5.0), charged(PaymentType.UPI_INTENT, "").run { listOf(additionalCharge, gstPercentageValue) })
        // Codes are matched case-sensitively: "hdfb" finds no entry, and the charge stays null.
        assertNull(charged(PaymentType.NB, "hdfb").additionalCharge)
        // A closed-loop wallet gets no charge on this path even though an HDFB entry exists.
        assertNull(charged(PaymentType.CLOSED_LOOP_WALLET, "HDFB").additionalCharge)
    }

    @Test
    fun closedLoopWalletModes() {
        CheckoutProState.paymentDetails = paymentInfo().apply {
            closedLoopWallets = arrayListOf(option("SODEXO", "1.5").apply { category = "meal" })
            closedLoopWallet = option("SODEXO", null)
            walletBalance = WalletBalance().apply { balance = "250.00" }
        }
        // The walletUrn additional parameter is expected to reach the wallet option.
        CheckoutProState.apiLayer = CheckoutApiLayer(PayUPaymentParams().apply { additionalParams = hashMapOf<String, Any>("walletUrn" to "urn:77") }, com.google.firebase.platforminfo.DelegatingCallback(null, 0))
        val modes = ArrayList<PaymentMode>()
        l.addPaymentModes(modes)
        // With closed-loop details present and no source id set, only the wallet mode is added.
        assertEquals(1, modes.size)
        assertEquals("Sodexo Wallet", modes[0].name)
        assertEquals(PaymentType.CLOSED_LOOP_WALLET, modes[0].type)
        val wallet = modes[0].optionDetail!![0] as SodexoCardOption
        assertEquals(hashMapOf("bankCode" to "SODEXO", "pg" to "CLW"), wallet.otherParams)
        // The 1.5 comes from the closedLoopWallets entry, not from closedLoopWallet, whose charge
        // is null. The 28 is the closed-loop wallet tax.
        assertEquals(listOf(1.5, 28.0), listOf(wallet.additionalCharge, wallet.gstPercentageValue))
        assertEquals(listOf("urn:77", "250.00", "meal", "Sodexo Wallet"), listOf(wallet.walletUrn, wallet.balance, wallet.category, wallet.bankName))
        assertEquals(-1, wallet.fetchedStatus)

        // The saved closed-loop card adds its own mode, charged from the closed-loop card banks.
        CheckoutProState.paymentDetails!!.closedLoopCards = arrayListOf(option("SODEXO", "2"))
        // Together with the closedLoopCards entry, this source id brings the second mode.
        CheckoutProState.sodexoSourceId = "source-1"
        modes.clear()
        l.addPaymentModes(modes)
        assertEquals(2, modes.size)
        val card = modes[1].optionDetail!![0] as SodexoCardOption
        // The card takes 2.0 from closedLoopCards and 3.0 from the closed-loop card tax, not the
        // wallet's 28.
        assertEquals(listOf(2.0, 3.0), listOf(card.additionalCharge, card.gstPercentageValue))
        assertEquals(-1, card.fetchedStatus)

        // Once disabled, neither mode is added, although the details and the source id are
        // unchanged.
        CheckoutProState.closedLoopDisabled = true
        modes.clear()
        l.addPaymentModes(modes)
        assertTrue(modes.isEmpty())
    }

    @Test
    fun queryStringToMapAndBack() {
        val map = hashMapOf<String, String?>("txnid" to "txn1", "amount" to "10.00", "udf1" to null)
        // A null value survives the round trip only as the text "null".
        assertEquals(hashMapOf("txnid" to "txn1", "amount" to "10.00", "udf1" to "null"), l.parseQueryString(l.mapToQueryString(map)))
        // A key with no = and a key with an empty value both map to an empty string.
        assertEquals(hashMapOf("a" to "1", "b" to "", "c" to ""), l.parseQueryString("a=1&b&c="))
        assertTrue(l.parseQueryString(null).isEmpty())
    }

    /**
     * Records each answer it receives, with the chain's size for proceed, so the test can see
     * which calls the channels made.
     */
    private class Request : ClientCertRequest() {
        val answers = ArrayList<String>()
        override fun getKeyTypes(): Array<String>? = null
        override fun getPrincipals(): Array<Principal>? = null
        override fun getHost() = "bank.example"
        override fun getPort() = 443
        override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate>?) { answers.add("proceed ${chain?.size}") }
        override fun ignore() { answers.add("ignore") }
        override fun cancel() { answers.add("cancel") }
    }

    @Test
    fun clientCertificateChannelsAnswerTheRequest() {
        val handlers = HashMap<String, io.flutter.plugin.common.d?>()
        // Keeps the last handler set for each channel name, so a later null registration replaces
        // it.
        val messenger = BinaryMessenger { channel, handler -> handlers[channel] = handler }
        val request = Request()
        val registrar = com.google.android.datatransport.runtime.scheduling.c(null, null, null)
        (registrar.secondary as io.flutter.plugins.webviewflutter.d).instances.putAll(mapOf(1 to request, 3 to arrayOf<X509Certificate>()))
        l.registerClientCertChannels(messenger, i(registrar))
        val codec = u(2)
        // Sends the ids as an encoded argument list to the named channel's handler and decodes the
        // reply it passes back.
        fun send(method: String, vararg args: Long): Any? {
            var answer: ByteBuffer? = null
            handlers["dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.$method"]!!
                .l(codec.encodeMessage(args.toList())) { answer = it }
            return codec.decodeMessage(answer)
        }
        // A handled call replies with a one-element list holding null.
        assertEquals(listOf(null), send("cancel", 1))
        assertEquals(listOf(null), send("ignore", 1))
        // Proceed gets the request id, a key id and a chain id; chain 3 is the empty array, so the
        // request records "proceed 0".
        assertEquals(listOf(null), send("proceed", 1, 2, 3))
        assertEquals(listOf("cancel", "ignore", "proceed 0"), request.answers)
        // An id bound to no instance gives a reply whose first element is the exception's class
        // name instead of a result.
        assertEquals("NullPointerException", (send("cancel", 9) as List<*>)[0])

        // Registering with null leaves all three channel names in place but with null handlers.
        l.registerClientCertChannels(messenger, null)
        assertEquals(3, handlers.size)
        assertTrue(handlers.values.all { it == null })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-420dpi")
    fun logTagAndSizes() {
        // The expected tag is the given name prefixed with "TRuntime.".
        assertEquals("TRuntime.SchedulerConfigurationUploader", l.getLogTag("SchedulerConfigurationUploader"))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // 100 dp at density 2.625 is 262.5 px, rounded to 263.
        assertEquals(263, l.dpToPx(activity, 100))
        // 640 dp at density 2.625 is 1680 px.
        assertEquals(1680, l.getScreenHeightPx(activity))
    }
}
