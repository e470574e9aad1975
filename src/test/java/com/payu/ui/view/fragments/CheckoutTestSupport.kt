/*
 * Drives a checkout the way the Flutter side opens it, then reads its screens for the test classes
 * that extend this one. open rewrites the installed app's meta data so the SDK reaches the local
 * payment and status servers. It starts MainActivity and registers a channel handler that records
 * every call in dart and answers each hash request with the current hash. It then sends the open
 * message and polls the main looper until a checkout activity is started. rows, texts and clickRow
 * walk the view tree of the single NetBankingFragment, while idle and until let queued work
 * finish. The SDK keeps static state between tests, so reset is meant to run before each open.
 */
package com.payu.ui.view.fragments

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.navrimilenavryala.member.MainActivity
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import io.flutter.plugin.common.m
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentserver.PaymentServer
import statusserver.StatusServer

/**
 * Opens the checkout as Dart does, through the launcher's messenger, for a payment of 1000 with the
 * payment server's options for merchant1, and reads what it shows. Dart's side records the calls
 * that reach it and answers the hash asks.
 */
open class CheckoutTestSupport {
    /**
     * Every call the checkout makes on the channel, as a pair, in arrival order; tests filter it
     * for hash names and open stops early on an onError entry.
     */
    val dart = ArrayList<Pair<String, Any?>>()
    /**
     * The value put into each hashGenerated reply; it comes back in the payment request, which the
     * saved Sodexo card test checks against this field.
     */
    var hash = "0123456789abcdef"
    /**
     * Reassigned by each open call, so it always refers to the most recent MainActivity.
     */
    lateinit var main: MainActivity

    /**
     * These four values are static, so one left by an earlier test would leak into the next open.
     */
    fun reset() {
        InternalConfig.isPaymentOptionSelected = false
        OfferFilterManager.paymentStack.clear()
        CFManager.liveModes.clear()
        Utils.paymentOptionList = null
    }

    /**
     * Writes the name, type and a bankCode entry into the given option and returns that same
     * object, so a PaymentOption subclass keeps its own type.
     */
    fun <T : PaymentOption> option(name: String, code: String, type: PaymentType = PaymentType.NB, of: T) = of.apply {
        bankName = name
        paymentType = type
        otherParams = hashMapOf("bankCode" to code)
    }

    /**
     * The same on a fresh PaymentOption, with the type defaulting to NB.
     */
    fun option(name: String, code: String, type: PaymentType = PaymentType.NB) = option(name, code, type, PaymentOption())

    /** Dart's open call with [arguments] (key, amount, txnid, paymentType, ...); the checkout it opens, if any. */
    fun open(arguments: Map<String, Any?>): CheckoutActivity? {
        val app = RuntimeEnvironment.getApplication()
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        // Copies the existing meta data and overrides only the three service URLs, so any other
        // keys the SDK reads keep their configured values.
        packageInfo.applicationInfo!!.metaData = Bundle(app.packageManager.getApplicationInfo(app.packageName, 128).metaData).apply {
            putString("payu_web_service_url", "http://localhost:${server.port}")
            putString("payu_post_url", "https://localhost:${server.tlsPort}")
            putString("payu_socket_url", "ws://localhost:${statusServer.port}/upi")
        }
        // Installing the changed PackageInfo is what makes later meta data lookups see the local
        // URLs.
        shadowOf(app.packageManager).installPackage(packageInfo)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.messenger.setDartHandler(CHANNEL) { call, _ ->
            dart.add(call.a to call.b)
            // Only a call whose second element is a map with a hashName entry gets a reply,
            // mapping that name to hash.
            val hashName = (call.b as? Map<*, *>)?.get("hashName")
            if (hashName != null) main.messenger.send(CHANNEL, m("hashGenerated", mapOf(hashName to hash)), null)
        }
        // Sent after the handler is registered, so the checkout's first hash request is already
        // answered.
        main.messenger.send(CHANNEL, m("openCheckout", arguments), null)
        // Up to 200 rounds of a 20 ms sleep plus a looper idle, about four seconds, before giving
        // up with null.
        repeat(200) {
            // peek leaves the intent queued; nextStartedActivity then takes it so the checkout is
            // built with the same extras.
            shadowOf(main).peekNextStartedActivity()?.let {
                return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            }
            // An onError call from the checkout ends the wait at once with no checkout.
            if (dart.any { it.first == "onError" }) return null
            Thread.sleep(20)
            idle()
        }
        return null
    }

    /** Installs [packageName] as an app named [label] that opens upi://pay links. */
    fun installUpiApp(packageName: String, label: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
        installPackage(PackageInfo().also { it.packageName = packageName })
        addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")),
            ResolveInfo().apply { activityInfo = ActivityInfo().also { it.packageName = packageName; it.name = "Pay"; it.nonLocalizedLabel = label } })
    }

    /** Dart's open call for merchant1's list of [type], with [more] arguments; the checkout it opens. */
    fun openList(type: String, vararg more: Pair<String, Any?>) =
        open(mapOf("key" to "merchant1", "amount" to "1000", "txnid" to "txn1", "paymentType" to type) + more)!!

    /** The payment's params, as the opened checkout's api layer has them. */
    val params get() = SdkUiInitializer.apiLayer!!.payUPaymentParams

    /**
     * single() fails the test unless exactly one NetBankingFragment is attached.
     */
    fun CheckoutActivity.list() = supportFragmentManager.fragments.filterIsInstance<NetBankingFragment>().single()

    /** The texts of the list's visible rows, in order. */
    fun CheckoutActivity.rows(): List<String> {
        // Runs pending main-thread work first so the rows reflect the last tap or text change.
        idle()
        return texts(list().view!!.findViewById<RecyclerView>(R.id.nbRecyclerView))
    }

    /**
     * Depth first in child order; a hidden view drops out with its whole subtree, and an EditText
     * counts as a TextView, so an empty search box yields "" as the first row.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first TextView, depth first, whose whole text equals text; unlike texts it
     * ignores visibility, and the !! fails the test when nothing matches.
     */
    fun CheckoutActivity.clickRow(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(list().view!!)!!.performClick()
        idle()
    }

    fun CheckoutActivity.amountText() = findViewById<TextView>(R.id.tvPayableAmount)!!.text.toString()

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * At most 300 checks 20 ms apart; it never fails by itself, so the assertion that follows
     * decides whether the wait worked.
     */
    fun until(done: () -> Boolean) = repeat(300) { if (!done()) { Thread.sleep(20); idle() } }

    /** Logs [phone] in to the vault from merchant1's OLW row (opened with [more]), through its login sheet with the OTP that the server sent. */
    fun logIn(phone: String, vararg more: Pair<String, Any?>): CheckoutActivity {
        // Fixes the device id before the checkout opens; WalletFlowTest sets the same value in its
        // setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "dev-42")
        val checkout = openList("OLW", *more)
        checkout.clickRow("OLW Bank")
        val login = checkout.supportFragmentManager.findFragmentByTag(CheckoutActivity.LOGIN_SHEET_TAG)!!.view!!
        login.findViewById<TextView>(R.id.etLoginPhone).text = phone
        login.findViewById<View>(R.id.btnSendOtp).performClick()
        // The OTP is read from server.otps next, so the wait lasts until the message starts with
        // Resend.
        until { login.findViewById<TextView>(R.id.tvLoginMessage).text.startsWith("Resend") }
        login.findViewById<TextView>(R.id.etLoginOtp).text = server.otps[phone]
        login.findViewById<View>(R.id.btnVerifyOtp).performClick()
        // Ends once a vault user token is stored; like every until, it does not fail on timeout.
        until { Utils.getGlobalVaultStoredUserToken(checkout).first != null }
        return checkout
    }

    companion object {
        const val CHANNEL = "payu_checkoutpro_flutter"
        /**
         * Created on first use and then shared by every test class that extends this one, since
         * the companion belongs to the base class.
         */
        val server by lazy { PaymentServer(0, 0) }
        val statusServer by lazy { StatusServer(0) }
    }
}
