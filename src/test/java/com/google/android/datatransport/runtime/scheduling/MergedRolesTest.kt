/*
 * Exercises class `c` in each role its constructor selects, plus its static `restoreQueue`. Each
 * test builds `c` with the arguments its host would pass, then makes the host's calls and checks
 * the effects on the objects passed in. The roles are a scheduler factory, a messaging flag
 * reader, storage migration callbacks, a share helper, WebView glue, signal callbacks and an
 * eligibility response handler. `Ra.e.a` and `SharePlusPendingIntent.a` are static, so the tests
 * that touch them reset or only read them.
 */
package com.google.android.datatransport.runtime.scheduling

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.ads.nonagon.signalgeneration.r
import com.google.android.gms.common.wrappers.a
import com.google.android.gms.internal.ads.Ra
import com.google.android.gms.internal.ads.Yf
import com.google.android.gms.internal.ads.fg
import com.google.android.gms.internal.ads.nv
import com.google.android.gms.internal.appset.e as Provider
import com.google.firebase.messaging.z
import com.it_nomads.fluttersecurestorage.crypto.e as StorageCipher
import com.it_nomads.fluttersecurestorage.f as SecureStorage
import com.payu.olamoney.callbacks.OlaMoneyCallback
import com.payu.olamoney.utils.PayUOlaMoneyParams
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import io.flutter.plugin.common.f as Messenger
import io.flutter.plugin.common.o
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.Executor
import javax.crypto.KeyGenerator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The roles of scheduling.c, each set up as its host sets it up. */
@RunWith(RobolectricTestRunner::class)
class MergedRolesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun schedulerFactoryResolvesEachProviderOnEveryCall() {
        val executor = Executor { it.run() }
        val backends = object : com.google.android.datatransport.runtime.backends.f {}
        val events = object : com.google.android.datatransport.runtime.scheduling.persistence.d {}
        val guard = object : com.google.android.datatransport.runtime.synchronization.c {}
        val work = object : com.google.android.datatransport.runtime.scheduling.jobscheduling.d {}
        // Each dependency comes from a provider, and the work scheduler is wrapped in the app set
        // `Provider`.
        val factory = c(javax.inject.Provider { executor }, javax.inject.Provider { backends }, Provider(work), javax.inject.Provider { events }, javax.inject.Provider { guard })
        val scheduler = factory.get() as b
        assertSame(executor, scheduler.a)
        assertSame(backends, scheduler.b)
        assertSame(work, scheduler.c)
        assertSame(events, scheduler.d)
        assertSame(guard, scheduler.e)
        // Each `get` call builds a new scheduler from the providers rather than caching one.
        assertFalse(scheduler === factory.get())
    }

    @Test
    fun installationIdFlagIsReadFromMetaData() {
        val messaging = c(app, com.google.firebase.g(app), null, null, null as com.google.android.gms.internal.ads.ep?)
        // With no meta-data entry the flag reads false. Setting the manifest meta-data later
        // changes the answer, so it is read on each call.
        assertFalse(messaging.isInstallationIdEnabled())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("firebase_messaging_installation_id_enabled", true) }
        assertTrue(messaging.isInstallationIdEnabled())
    }

    @Test
    fun topicQueueIsRestoredFromSeparatedValues() {
        val prefs = app.getSharedPreferences("topics", 0)
        prefs.edit().putString("topic_operation_queue", "S!news,U!sports,").commit()
        // Each entry is followed by a comma, so `"S!news,U!sports,"` restores two entries in
        // order.
        assertEquals(listOf("S!news", "U!sports"), (c.restoreQueue(prefs, null).callback as java.util.ArrayDeque<*>).toList())
        prefs.edit().putString("topic_operation_queue", "S!news").commit()
        // A value with no comma at all, such as `"S!news"`, restores an empty queue.
        assertTrue((c.restoreQueue(prefs, null).callback as java.util.ArrayDeque<*>).isEmpty())
    }

    /**
     * Each call generates a fresh random 128-bit AES key, so two ciphers from here cannot read
     * each other's output.
     */
    private fun cipher() = StorageCipher(KeyGenerator.getInstance("AES").apply { init(128) }.generateKey())

    @Test
    fun customCipherMigrationKeepsOldCipherOnFailureAndReportsReady() {
        val old = cipher()
        val storage = SecureStorage().apply { d_2 = cipher() }
        val prefs = app.getSharedPreferences("secure", 0)
        prefs.edit().putString("token", old.b("s3cret")).commit()
        val ready = List(3) { com.payu.ui.k() }
        // A successful migration re-encrypts the token with the new cipher `d_2`, and `c_2` is
        // expected to be the preferences.
        c(storage, old, prefs, null, ready[0], 5).onSuccess(null)
        assertSame(prefs, storage.c_2)
        assertEquals("s3cret", storage.d_2.a(prefs.getString("token", null)!!))
        prefs.edit().putString("token", "not encrypted").commit()
        c(storage, old, prefs, null, ready[1], 5).onSuccess(null)
        // When the stored value cannot be decrypted by the old cipher, `c_2` is expected to be the
        // old cipher instead.
        assertSame(old, storage.c_2)
        storage.c_2 = null
        c(storage, old, prefs, null, ready[2], 5).e(Exception("no key"))
        assertSame(old, storage.c_2)
        // All three paths, including the failure through `e`, mark their ready object.
        assertTrue(ready.all { it.ready })
    }

    @Test
    fun biometricMigrationEncryptsWithTheAuthenticatedCipherOrReportsFailure() {
        val authenticated = cipher()
        val storage = SecureStorage().apply { e_2 = SecureStorage.CipherFactory { _, _ -> authenticated } }
        val prefs = app.getSharedPreferences("biometric", 0)
        val results = ArrayList<Any?>()
        val callback = object : z {
            override fun onSuccess(result: Any?) { results.add("done") }
            override fun e(exception: Exception) { results.add(exception.message) }
        }
        val migration = c(storage, null, hashMapOf("pin" to "1234"), prefs, callback, 6)
        // Success encrypts each map entry with the cipher the factory returns, and installs that
        // cipher as `d_2`.
        migration.onSuccess(Unit)
        assertSame(authenticated, storage.d_2)
        assertEquals("1234", authenticated.a(prefs.getString("pin", null)!!))
        migration.e(Exception("cancelled"))
        // A failure reports a fixed message instead of the exception's own text.
        assertEquals(listOf("done", "Migration cancelled: Biometric authentication failed"), results)
    }

    /**
     * Records success values and, for errors, only the error code.
     */
    private class Result : o {
        val answers = ArrayList<Any?>()
        override fun a(result: Any?) { answers.add(result) }
        override fun c(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answers.add(errorCode) }
    }

    @Test
    fun textShareOpensTheChooserAndReportsNoResultWithoutActivity() {
        val manager = dev.fluttercommunity.plus.share.b()
        val result = Result()
        manager.a = result
        // Without an activity the chooser is started from the application context. The result is
        // answered with the unavailable code at once and then detached from the manager.
        c(app, manager).shareText("hello", "greeting")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", send.type)
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("greeting", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf<Any?>("dev.fluttercommunity.plus/share/unavailable"), result.answers)
        assertNull(manager.a)
    }

    /**
     * Returns the inner send intent of the next chooser started from the application context,
     * which requires `secondary` to be null.
     */
    private fun sent(share: c, files: List<File>, types: List<String>?): Intent {
        share.shareFiles(files.map { it.path }, types, null, null)
        return shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun filesAreCopiedAndSharedWithTheirCommonMimeType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val share = c(app, dev.fluttercommunity.plus.share.b()).apply { secondary = activity }
        val png = File(app.filesDir, "a.png").apply { writeText("png") }
        val jpg = File(app.filesDir, "b.jpg").apply { writeText("jpg") }
        val txt = File(app.filesDir, "c.txt").apply { writeText("txt") }
        share.shareFiles(listOf(png.path), listOf("image/png"), null, null)
        val single = shadowOf(activity).nextStartedActivityForResult
        // With an activity set, the chooser is started for a result with request code 22643.
        assertEquals(22643, single.requestCode)
        val send = single.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals(Uri.parse("content://${app.packageName}.flutter.share_provider/share_plus/a.png"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The file is copied into `share_plus` in the cache directory and shared through the app's
        // `share_provider` content URI.
        assertEquals("png", File(app.cacheDir, "share_plus/a.png").readText())
        shadowOf(app).clearNextStartedActivities()
        share.secondary = null
        assertEquals("image/*", sent(share, listOf(png, jpg), listOf("image/png", "image/jpeg")).type)
        assertEquals("*/*", sent(share, listOf(png, txt), listOf("image/png", "text/plain")).type)
        val multiple = sent(share, listOf(png, png), null)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.action)
        assertEquals("*/*", multiple.type)
        try {
            // Sharing a file that is already inside the cache `share_plus` folder throws
            // `IOException`.
            share.shareFiles(listOf(File(app.cacheDir, "share_plus/a.png").path), null, null, null)
            fail()
        } catch (expected: IOException) {
        }
    }

    @Test
    fun sharedFileIsReadThroughItsProviderAndTheChosenTargetIsReported() {
        c(app, dev.fluttercommunity.plus.share.b()).shareFiles(listOf(File(app.filesDir, "a.txt").apply { writeText("text") }.path), null, null, null)
        val chooser = shadowOf(app).nextStartedActivity
        val uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared URI is readable through the content resolver and returns the original text.
        assertEquals("text", app.contentResolver.openInputStream(uri)!!.reader().readText())
        chooser.extras!!.let { extras -> extras.keySet().firstNotNullOf { extras.get(it) as? IntentSender } }
            .sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("mail", "Send")), null, null)
        // The chosen-target broadcast is delivered on the main looper, so it must idle before the
        // recorded component is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ComponentInfo{mail/Send}", dev.fluttercommunity.plus.share.SharePlusPendingIntent.a)
    }

    @Test
    fun webviewGlueCachesItsCodecAndRunsOnTheUiThread() {
        val glue = c(Messenger { _, _ -> }, app, null)
        assertSame(glue.getCodec(), glue.getCodec())
        var ran = 0
        // `runOnUiThread2` posts the block instead of running it inline, so it runs only after the
        // main looper idles.
        glue.runOnUiThread2 { ran++ }
        assertEquals(0, ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)
    }

    @Test
    fun sslCertificateChannelsAnswerThroughTheRegistrarCodec() {
        val handlers = HashMap<String, io.flutter.plugin.common.d?>()
        val messenger = Messenger { channel, handler -> handlers[channel] = handler }
        val registrar = c(messenger, app, null)
        val codec = registrar.getCodec()
        // Registers the channels with the registrar's codec, so each handler decodes and encodes
        // with the same codec as `ask`.
        a.h(messenger, jmjou.c(0).apply { b = registrar })
        val after = Date(2_000_000_000_000L)
        val certificate = SslCertificate("CN=shop.example", "CN=Example CA", Date(1_000_000_000_000L), after)
        fun ask(name: String): List<*> {
            var answer: List<*>? = null
            handlers["dev.flutter.pigeon.webview_flutter_android.SslCertificate.$name"]!!
                .l(codec.encodeMessage(listOf(certificate))) { answer = codec.decodeMessage(it) as List<*> }
            return answer!!
        }
        assertEquals("Example CA", (ask("getIssuedBy")[0] as SslCertificate.DName).cName)
        assertEquals("shop.example", (ask("getIssuedTo")[0] as SslCertificate.DName).cName)
        assertEquals(after.time, ask("getValidNotAfterMsSinceEpoch")[0])
        a.h(messenger, null)
        // Passing null unregisters all five channels, leaving each handler entry null.
        assertEquals(5, handlers.size)
        assertTrue(handlers.values.all { it == null })
    }

    private class QueryInfo : Yf {
        val calls = ArrayList<Any?>()
        /**
         * Records the query, the `count` extra and the request string on success, or the error
         * text on failure.
         */
        override fun A3(query: String?, extras: Bundle?, request: String?) { calls.add(listOf(query, extras?.getInt("count"), request)) }
        override fun e(error: String?) { calls.add(error) }
    }

    @Test
    fun signalCallbacksHandTheQueryInfoOrTheError() {
        // With `q` true, the `count` extra is filled from `t` (4).
        val generator = com.google.android.gms.ads.nonagon.signalgeneration.k().apply { q = true; s = "count"; t.set(4) }
        val source = fg()
        val callback = QueryInfo()
        fun callbackFor(event: nv) = c(generator, com.google.common.util.concurrent.a(), source, callback, event, 0)
        // `Ra.e.a` is global and is reset in `finally`.
        Ra.e.a = true
        try {
            val ok = nv()
            callbackFor(ok).d(r().apply { a = "query"; b = """{"request_id":"r1"}"""; d = Bundle() })
            assertEquals(listOf("query", 4, """{"request_id":"r1"}"""), callback.calls[0])
            // A good response hands over the query, count and request JSON, and sets `ok.b` true.
            assertEquals(true, ok.b)
            val bad = nv()
            callbackFor(bad).d(r().apply { b = "{broken" })
            // Unparsable request JSON reports an error with this prefix and sets `bad.b` false.
            // JSON without a `request_id` gives the empty-id message.
            assertTrue((callback.calls[1] as String).startsWith("Internal error for request JSON: "))
            assertEquals(false, bad.b)
            callbackFor(nv()).d(r().apply { b = "{}" })
            assertEquals("Internal error: request ID is empty in request JSON.", callback.calls[2])
            callbackFor(nv()).t(IllegalStateException("timeout"))
            callbackFor(nv()).t(IllegalStateException("Unknown format is no longer supported."))
            // A failure message gets the `Internal error. ` prefix, except the unknown-format
            // message, which is passed through unchanged.
            assertEquals(listOf("Internal error. timeout", "Unknown format is no longer supported."), callback.calls.subList(3, 5))
            // Each of the five callbacks adds one entry to `source.a`, and `generator.C` ends up
            // true.
            assertEquals(5, source.a.size)
            assertTrue(generator.C.get())
        } finally {
            Ra.e.a = false
        }
    }

    @Test
    fun olaMoneyEligibilityResponseStartsOrFailsThePayment() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcomes = ArrayList<String>()
        val callback = object : OlaMoneyCallback {
            override fun onPaymentInitialisationSuccess() { outcomes.add("ok") }
            override fun onPaymentInitialisationFailure(errorCode: Int, message: String?) { outcomes.add("$errorCode $message") }
        }
        val logged = ArrayList<String>()
        val analytics = object : PayUAnalytics(activity, "") { override fun log(event: String) { logged.add(event) } }
        val params = PayUOlaMoneyParams().apply { merchantKey = "key1"; txnId = "txn1" }
        val check = c(callback, WeakReference(activity), null, analytics, params, 0)
        check.onPayuNetworkAsyncTaskResponse("""{"status":1,"msg":"eligible"}""", "CHECK_ELIGIBILITY")
        check.onPayuNetworkAsyncTaskResponse("""{"status":0,"msg":"not eligible"}""", "CHECK_ELIGIBILITY")
        check.onPayuNetworkAsyncTaskResponse("""{"status":1}""", "CHECK_ELIGIBILITY")
        check.onPayuNetworkAsyncTaskResponse(null, "CHECK_ELIGIBILITY")
        check.onPayuNetworkAsyncTaskResponse("""{"status":1,"msg":""}""", "OTHER")
        // Status 1 with a message starts the payment. Status 0 reports 100 with the server
        // message. Status 1 without a message, or a null body, reports 101 with the default text.
        // Another request type produces no outcome.
        assertEquals(listOf("ok", "100 not eligible", "101 Something Went Wrong!", "101 Something Went Wrong!"), outcomes)
        assertEquals(2, logged.size)
        // Two analytics events are logged across these five responses, and the first is JSON
        // carrying `txnid` `txn1`.
        assertEquals("txn1", JSONObject(logged[0]).getString("txnid"))
    }
}
