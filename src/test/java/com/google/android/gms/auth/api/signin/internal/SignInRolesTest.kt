/*
 * Robolectric tests that build the merged class i around one host object at a time and check what
 * each host sees afterwards. The hosts cover several roles: engine arguments from a launch Intent,
 * a sign-in preference store and a sign-out binder call, ads web-view init retries and JSON error
 * output, channel replies, and NFC, checkout back-press, UPI socket and logo callbacks. The role
 * is picked by the constructor argument (0 in most cases, 17 for the checkout screen) or by a
 * static factory. The one global that a test changes is SdkUiInitializer.apiLayer, which reset()
 * clears after every test.
 */
package com.google.android.gms.auth.api.signin.internal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Parcel
import android.util.JsonWriter
import android.widget.ImageView
import com.google.android.gms.ads.nonagon.signalgeneration.k
import com.google.android.gms.common.api.f
import com.google.android.gms.internal.auth_api.a
import com.google.android.gms.internal.auth_api.d
import com.google.android.gms.internal.auth_api.r
import com.google.firebase.platforminfo.DelegatingCallback
import com.navrimilenavryala.member.CheckoutApiLayer
import com.payu.base.models.ImageDetails
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import io.flutter.embedding.engine.systemchannels.p
import io.flutter.embedding.engine.systemchannels.t
import io.flutter.plugin.common.m
import io.flutter.plugin.common.o
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.StringWriter

/** The merged sign-in class's roles, each called as its host calls it. */
@RunWith(RobolectricTestRunner::class)
class SignInRolesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // Cleared because the back-press test sets it, and a later back press would then finish
        // its activity instead of staying open.
        SdkUiInitializer.apiLayer = null
    }

    @Test
    fun shellArgumentsComeFromTheLaunchIntent() {
        // Six extras: three true-or-false switches, a port, a Dart flag string and one more switch
        // set to false.
        val intent = Intent().putExtra("trace-startup", true).putExtra("vm-service-port", 8181).putExtra("start-paused", false)
            .putExtra("enable-impeller", false).putExtra("profile-microtasks", false).putExtra("dart-flags", "--old_gen_heap_size=64")
        // The expected set drops start-paused=false, keeps enable-impeller with its false value
        // and has profile-microtasks as a bare flag; comparing sets ignores order.
        assertEquals(setOf("--trace-startup", "--vm-service-port=8181", "--enable-impeller=false", "--profile-microtasks",
            "--dart-flags=--old_gen_heap_size=64"), i.c(intent).k().toSet())
        // A port of 0 is expected to add no argument, so an Intent carrying only that extra yields
        // an empty list.
        assertEquals(0, i.c(Intent().putExtra("vm-service-port", 0)).k().size)
    }

    @Test
    fun signInStoreLoadsAndClears() {
        // The store's own preference file, seeded with a default account and an options value that
        // is not valid JSON.
        val saved = app.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
        saved.edit().putString("defaultGoogleSignInAccount", "ravi").putString("googleSignInOptions:ravi", "{not json").commit()
        val store = i.m(app)
        // A second lookup for the same context must return the very same store object.
        assertSame(store, i.m(app))
        store.n()
        // After n() every key must be gone, including the unparsable options entry.
        assertTrue(saved.all.isEmpty())

        val sent = ArrayList<String>()
        // A local Binder answering as the sign-in service: it records the transaction code,
        // whether the callback is an auth_api c, the string, the next int and the status field a
        // on one line.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws when the caller wrote a different descriptor, so nothing
                // is recorded for any other interface.
                data.enforceInterface("com.google.android.gms.auth.api.identity.internal.ISignInService")
                val callback = data.readStrongBinder()
                sent += "$code ${callback is com.google.android.gms.internal.auth_api.c} ${data.readString()} ${data.readInt()} ${f.CREATOR.createFromParcel(data).a}"
                // reply is null for one-way calls; otherwise an empty success reply is written.
                reply?.writeNoException()
                return true
            }
        }
        val connection = d { r(service) }
        // Role 0 around a session string is expected to make exactly one transaction, code 2,
        // carrying the session, the int 1 and the sign-out status string.
        i(a("session-1"), 0).accept(connection, com.google.android.gms.tasks.h<Any>())
        assertEquals(listOf("2 true session-1 1 auth_api_credentials_sign_out"), sent)
    }

    @Test
    fun adsWebViewInitReportsAndRetriesUpToTheLimit() {
        val generator = k()
        val init = i(generator, 0)
        // Three failures, yet only two retries are expected in attempts while D counts all 3, so
        // the third failure does not retry.
        repeat(3) { init.t(IllegalStateException("no webview")) }
        assertEquals(2, generator.attempts)
        assertEquals(3, generator.D.get())
        @Suppress("UNCHECKED_CAST") val events = generator.l as List<Map<String, String>>
        // The first event carries action sgf, the exception message as the reason and retry number
        // 0.
        assertEquals("sgf no webview 0", events[0].let { "${it["action"]} ${it["sgf_reason"]} ${it["sgi_rn"]}" })

        val succeeded = k()
        // After d(null) sets C, a later failure on a new i for the same generator still reports
        // sgf but adds no retry.
        i(succeeded, 0).d(null)
        i(succeeded, 0).t(IllegalStateException("late"))
        assertTrue(succeeded.C.get())
        assertEquals(0, succeeded.attempts)
        @Suppress("UNCHECKED_CAST") val reported = succeeded.l as List<Map<String, String>>
        assertEquals(listOf("sgs", "sgf"), reported.map { it["action"] })

        // Writes one JSON object through role 0; a description is expected under
        // params.error_description, and null leaves params empty.
        fun written(description: String?) = StringWriter().also { out ->
            JsonWriter(out).apply { beginObject(); i(description, 0).e(this); endObject(); close() }
        }.toString()
        assertEquals("{\"params\":{\"error_description\":\"bad request\"}}", written("bad request"))
        assertEquals("{\"params\":{}}", written(null))
    }

    /** The engine's reply to one call, as Dart gets it. */
    private class Reply : o {
        /**
         * Keeps only the latest reply, so a reused Reply shows the newest result or error; error
         * details are dropped.
         */
        var result: Any? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        override fun a(result: Any?) { this.result = result }
        override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) { this.errorCode = errorCode; this.errorMessage = errorMessage }
    }

    @Test
    fun channelRepliesAndHandlers() {
        val umpReply = Reply()
        // A consent error with code 3 is expected to reach Dart as error code "3" with its
        // message.
        i(p(umpReply), 0).a(com.google.android.ump.f(3, "no consent form"))
        assertEquals("3 no consent form", "${umpReply.errorCode} ${umpReply.errorMessage}")
        val permission = Reply()
        // Role 0 on i() replies permissionRequestInProgress; l(true) then sends true to the same
        // Reply.
        i(permission, 0).i()
        assertEquals("permissionRequestInProgress", permission.errorCode)
        i(permission, 0).l(true)
        assertEquals(true, permission.result)

    }

    @Test
    fun nfcCheckoutBackImagesAndUpiSocketEvents() {
        val tag = org.robolectric.shadows.ShadowIsoDep.newInstance()
        // The tag answers 0x90 0x00; before connect the test expects null, after connect those two
        // bytes.
        shadowOf(tag).setTransceiveResponse(byteArrayOf(0x90.toByte(), 0))
        assertNull(i(tag, 0).b(byteArrayOf(0)))
        tag.connect()
        assertEquals(listOf(0x90.toByte(), 0.toByte()), i(tag, 0).b(byteArrayOf(0))!!.toList())

        // The UPI SDK singleton gets a config with empty post data before the response activity is
        // built.
        com.payu.upisdk.SDK.SINGLETON.upiConfigBean = com.payu.upisdk.bean.UpiConfig().apply { payuPostData = "" }
        val page = Robolectric.buildActivity(PaymentResponseUpiSdkActivity::class.java, android.content.Intent().putExtra("packageName", "in.bank.upi")).setup().get()
        val upi = PaymentResponseUpiSdkFragment()
        // commitNow attaches the fragment at once, so the back presses below act on an attached
        // fragment.
        page.supportFragmentManager.beginTransaction().add(upi, "upi").commitNow()
        val back = i(FragmentModel(upi), 0)
        // With no API layer the activity is expected to stay open; once one is set, the same back
        // press finishes it.
        back.onBackPressed()
        assertFalse(page.isFinishing)
        SdkUiInitializer.apiLayer = CheckoutApiLayer(com.payu.base.models.PayUPaymentParams(), com.google.firebase.platforminfo.DelegatingCallback(com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin(androidx.appcompat.view.k(), page), 0))
        back.onBackPressed()
        assertTrue(page.isFinishing)

        val events = i(upi, 0)
        // A pending result only records socketStatus; a success result finishes the activity with
        // RESULT_OK and the response string extra.
        events.onSocketCreated()
        events.getSocketResult("pending", null, "txn1", false)
        assertEquals("pending", upi.socketStatus)
        events.getSocketResult("success", "paid", "txn1", true)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("paid", shadowOf(page).resultIntent.getStringExtra("payu_response"))

        // A 2x2 bitmap; screen role 17 must set the logo view's drawable, and view-model role 0
        // must post the same ImageDetails as logo.
        val image = ImageDetails(com.payu.base.models.DrawableType.Bitmap, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        val screen = com.payu.ui.view.fragments.CheckoutFragment().apply { logoView = ImageView(app) }
        i(screen, 17).onImageGenerated(image)
        assertTrue(screen.logoView!!.drawable != null)
        val model = com.payu.ui.viewmodel.PaymentViewModel(app)
        i(model, 0).onImageGenerated(image)
        assertSame(image, model.logo.value)
    }
}
