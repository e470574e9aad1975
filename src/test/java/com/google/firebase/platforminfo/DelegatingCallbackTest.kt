/*
 * Robolectric tests drive DelegatingCallback in many roles, each built from a selector number
 * alone or from a target object plus a number, and check what each role passes on. Each test
 * builds that role's collaborators, calls DelegatingCallback's methods directly and asserts on
 * recorded strings, fields or log lines. The `result` recorder and its `answers` list are shared
 * across the class but read only by the permission test. The OTP assist test leaves static state
 * in OtpAssistPayment and PhonePeUtils, so clear() must reset it after each test for the next one
 * to start with no timer, view model or callback.
 */
package com.google.firebase.platforminfo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.Window
import androidx.appcompat.app.C
import androidx.appcompat.app.D
import androidx.appcompat.view.menu.n
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.ads.internal.client.hsdp.g
import com.google.android.gms.ads.nonagon.signalgeneration.r
import com.google.android.gms.internal.ads.JE
import com.google.android.gms.internal.ads.e5
import com.google.android.gms.internal.ads.im
import com.google.android.gms.internal.ads.oy
import com.google.android.gms.internal.ads.sg
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.tasks.h
import com.payu.otpassist.apis.OtpAssistViewModel
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import io.flutter.embedding.android.s
import io.flutter.plugin.common.o
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Timer
import java.util.function.Consumer
import com.payu.otpassist.apis.OtpAssistPayment

@RunWith(RobolectricTestRunner::class)
class DelegatingCallbackTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Replies heard by `result`, in call order: "ok <value>" from a and "error <code>: <message>"
     * from c.
     */
    private val answers = ArrayList<String>()
    private val result = object : o {
        override fun a(result: Any?) { answers.add("ok $result") }
        override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add("error $errorCode: $errorMessage") }
    }

    /**
     * Runs after every test: cancels any timer still scheduled, because a java.util.Timer thread
     * outlives the test, and then nulls the statics so no state leaks into the next test.
     */
    @After
    fun clear() {
        OtpAssistPayment.statusTimer?.cancel()
        OtpAssistPayment.statusTimer = null
        OtpAssistPayment.viewModel = null
        com.payu.phonepe.PhonePeUtils.otpAssistCallback = null
    }

    /**
     * Feeds one DelegatingCallback(15) a run of status replies and checks both the screen's live
     * values and which replies reach the app callback, and how often.
     */
    @Test
    fun otpAssistResponsesReachTheAppOnce() {
        val heard = ArrayList<String>()
        com.payu.phonepe.PhonePeUtils.otpAssistCallback = object : PayUOtpAssistCallback {
            override fun onError(errorCode: String, errorMessage: String) { heard.add("error $errorCode $errorMessage") }
            override fun onPaymentSuccess(merchantResponse: String, payUResponse: String) { heard.add("success $merchantResponse") }
            override fun onPaymentFailure(merchantResponse: String, payUResponse: String) { heard.add("failure $merchantResponse") }
        }
        // The view model goes into the static OtpAssistPayment.viewModel, and the test reads each
        // reply's effect back from there.
        val screen = OtpAssistViewModel().apply { otpSubmitted = true }
        OtpAssistPayment.viewModel = screen
        // Built but never executed here; it only fills the call parameter.
        val call = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://localhost/").build())
        val response = DelegatingCallback(15)

        // A live timer is set before the first success, which must cancel it and leave the static
        // null.
        OtpAssistPayment.statusTimer = Timer()
        response.onPayUAsyncTaskResponse("", """{"status":1,"result":[{"status":"pending"}]}""", call, 200)
        assertEquals(true, screen.showPending.value)
        assertEquals(false, screen.showProgress.value)
        // Two successes in a row: the screen's response follows the later one (t2), but the app
        // callback hears only t1, as the final list shows.
        response.onPayUAsyncTaskResponse("", """{"status":1,"result":[{"status":"success","id":"t1"}]}""", call, 200)
        response.onPayUAsyncTaskResponse("", """{"status":1,"result":[{"status":"success","id":"t2"}]}""", call, 200)
        assertNull(OtpAssistPayment.statusTimer)
        assertEquals("""{"status":"success","id":"t2"}""", screen.response.value)

        // New timers go in before the failure and before the 504, since the success above nulled
        // the old one.
        OtpAssistPayment.statusTimer = Timer()
        response.onPayUAsyncTaskResponse("", """{"status":1,"result":[{"status":"failure"}]}""", call, 200)
        OtpAssistPayment.statusTimer = Timer()
        // A 504 with a non-JSON body adds nothing to heard; the status-0 reply after it reaches
        // onError with code 0 and its message.
        response.onPayUAsyncTaskResponse("", "timed out", call, 504)
        response.onPayUAsyncTaskResponse("", """{"status":0,"message":"No result"}""", call, 200)
        assertEquals(
            listOf("success {\"status\":\"success\",\"id\":\"t1\"}", "failure {\"status\":\"failure\"}", "error 0 No result"),
            heard
        )
    }

    /**
     * Each kind string must set the matching platform pointer icon type on view: none gives 0, and
     * an unknown kind gives 1000 instead of throwing.
     */
    @Test
    fun mouseCursorKindSetsItsPointerIcon() {
        val view = s(context)
        val cursor = DelegatingCallback(uQ().apply { b_2 = view }, 0)
        for ((kind, type) in listOf("click" to 1002, "resizeUpLeft" to 1017, "none" to 0, "unknown" to 1000)) {
            cursor.setPointerIcon(kind)
            // The kind is used as the assertion message, so a failing pair names itself.
            assertEquals(kind, type, view.pointerIcon.type)
        }
    }

    /**
     * DelegatingCallback(11) exposes an ArrayDeque as target, and the test pushes scopes onto it
     * directly to exercise the scope checks.
     */
    @Test
    fun decoderScopeStackAndListAdd() {
        val scopes = DelegatingCallback(11)
        scopes.checkStackEmpty()
        // An empty stack reads as scope 0, and checkStackEmpty passes on it.
        assertEquals(0L, scopes.currentScope())
        @Suppress("UNCHECKED_CAST") val stack = scopes.target as ArrayDeque<Any>
        stack.push(5L)
        assertEquals(5L, scopes.currentScope())
        scopes.expectScope(5L)
        // The top is 5, not 7, yet nothing is thrown; only the -1 pushed next makes expectScope(7)
        // fail.
        scopes.expectScope(7L)
        stack.push(-1L)
        assertThrows("expected non-string scope or scope 7 but found -1") { scopes.expectScope(7L) }
        // After two pushes, the message gives the stack size and the top scope, -1.
        assertThrows("data item not completed, stackSize: 2 scope: -1") { scopes.checkStackEmpty() }

        // DelegatingCallback(25) keeps a list as target, and a appends to it in call order.
        val list = DelegatingCallback(25)
        list.a("first")
        list.a("second")
        assertEquals(listOf("first", "second"), list.target)
    }

    /**
     * Passes only if block throws IOException with exactly this message. The AssertionError from
     * fail() is not an IOException, so a block that doesn't throw fails the test, and any other
     * exception type propagates.
     */
    private fun assertThrows(message: String, block: () -> Unit) {
        try {
            block()
            fail("no IOException")
        } catch (e: IOException) {
            assertEquals(message, e.message)
        }
    }

    /**
     * Drives DelegatingCallback(delegate, 0) as a menu callback: j for opening root and submenu
     * menus, b for closing them, with the window's callback events recorded.
     */
    @Test
    fun menuPanelCallbacks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val root = n(activity, null)
        val submenu = n(activity, root)
        // A dynamic proxy answers every window callback method. It records just these two methods,
        // with their first argument and whether the second is root. It returns false for boolean
        // methods, because a proxy that returns null for a primitive return type throws.
        activity.window.callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            if (method.name == "onMenuOpened" || method.name == "onPanelClosed") events.add("${method.name} ${args[0]} ${args[1] === root}")
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as Window.Callback
        // Root's panel sits at index 1 of L with index 0 empty, and the close checks below read
        // its o flag.
        val panel = C(0).apply { h = root }
        val delegate = D().apply { l = activity.window; F = true; L = arrayOf(null, panel) }
        val callback = DelegatingCallback(delegate, 0)

        // Across the three j calls, all of which return true, the window hears onMenuOpened
        // exactly once, with 108 and root.
        assertTrue(callback.j(root))
        assertTrue(callback.j(submenu))
        delegate.Q = true
        assertTrue(callback.j(root))
        assertEquals(listOf("onMenuOpened 108 true"), events)

        // A submenu closes its root's panel and tells the window.
        callback.b(submenu, false)
        assertFalse(panel.o)
        assertEquals("onPanelClosed 0 true", events[1])
        // The root menu closes its panel as asked: here without telling the window.
        panel.o = true
        // Cleared so that the next assertion sees only what closing root sends.
        events.clear()
        callback.b(root, false)
        assertFalse(panel.o)
        assertTrue(events.isEmpty())
    }

    /**
     * The receiver wraps itself in a DelegatingCallback and passes the intent's code and optional
     * error to g, and the ordered broadcast's final receiver reads back the result code that g
     * set.
     */
    @Test
    fun profileInstallerDiagnosticsSetTheResultCode() {
        val receiver = object : ProfileInstallReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                DelegatingCallback(this, 0).g(intent.getIntExtra("code", 0), intent.getSerializableExtra("error"))
            }
        }
        context.registerReceiver(receiver, IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED)
        val codes = ArrayList<Int>()
        // Code 1 is sent with no error, then code 7 with an IOException whose message must appear
        // in the log.
        for (intent in listOf(Intent("install").putExtra("code", 1), Intent("install").putExtra("code", 7).putExtra("error", IOException("disk")))) {
            context.sendOrderedBroadcast(intent, null, object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { codes.add(resultCode) }
            }, null, 0, null, null)
            // Ordered broadcasts are delivered on the main looper, so idling it after each send
            // runs both receivers and keeps codes in send order.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // e is given a null target here and still produces the third log line.
        DelegatingCallback(null, 0).e()
        assertEquals(listOf(1, 7), codes)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable?.message}" }
        // Types 3 and 6 are Log.DEBUG and Log.ERROR: the success and the diagnostic log at debug,
        // the IO failure at error with its throwable.
        assertEquals(listOf("3 RESULT_INSTALL_SUCCESS null", "6 RESULT_IO_EXCEPTION disk", "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null"), logs)
    }

    /**
     * accept must send one transaction with code 1, flags 1 (FLAG_ONEWAY) and no reply parcel. The
     * argument is written as 1 followed by its int, 42 here, or as a lone 0 for a null target;
     * task.a must be set afterwards.
     */
    @Test
    fun playServicesRemoteCallSendsOneWay() {
        val sent = ArrayList<String>()
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws on a descriptor other than "service", so a wrong token
                // fails the test instead of being recorded.
                data.enforceInterface("service")
                val present = data.readInt()
                sent.add("$code $flags $present ${if (present == 1) data.readInt() else "-"} ${reply == null}")
                return true
            }
        }
        val client = com.google.android.gms.common.internal.service.e(com.google.android.gms.common.internal.service.c(binder, "service", 0))
        val task = h<Any?>()
        DelegatingCallback(com.google.android.gms.common.internal.m(42), 0).accept(client, task)
        DelegatingCallback(null, 0).accept(client, h<Any?>())
        assertEquals(listOf("1 1 1 42 true", "1 1 0 - true"), sent)
        assertTrue(task.a)
    }

    /**
     * Checks that c, d and t pass their argument into the target's field a (d and t with codes 19
     * and 8), and that the deep link callback survives a RemoteException.
     */
    @Test
    fun adsAndDeepLinkCallbacks() {
        val value = e5()
        val receiver = sg()
        DelegatingCallback(receiver, 0).c(value)
        assertSame(value, receiver.a)

        val service = im()
        val signals = r()
        DelegatingCallback(service, 0).d(signals)
        (service.a as oy).let { assertSame(signals, it.a); assertEquals(19, it.b) }
        DelegatingCallback(service, 0).t(RuntimeException("timed out"))
        (service.a as JE).let { assertEquals("timed out", it.a); assertEquals(8, it.b) }

        val calls = ArrayList<String>()
        val remote = object : g {
            override fun N(bundle: Bundle?) { calls.add("N"); throw RemoteException("gone") }
            override fun Y(bundle: Bundle?) { calls.add("Y") }
            override fun Q(bundle: Bundle?) { calls.add("Q") }
        }
        val deepLink = DelegatingCallback(HsdpDeepLinkServiceWrapper(), remote)
        // The remote's N throws RemoteException, which is caught, so Y and Q are still reached,
        // and the exception is logged once under Ads.
        deepLink.N(Bundle())
        deepLink.Y(null)
        deepLink.Q(null)
        // With a null target, N reaches no remote and adds neither a call nor a log line.
        DelegatingCallback(null, 7).N(null)
        assertEquals(listOf("N", "Y", "Q"), calls)
        assertEquals(listOf("RemoteException in onError"), ShadowLog.getLogsForTag("Ads").map { it.msg })
    }

    /**
     * onResult(null) must complete the clear with success, and f must fail it with an error
     * carrying "Clear Failed" and the exception's message.
     */
    @Test
    fun signInClearAndNotificationPermissionResults() {
        val results = ArrayList<Result<Unit>>()
        val clear = DelegatingCallback(io.flutter.plugins.googlesignin.m { results.add(it) }, 0)
        clear.onResult(null)
        clear.f(androidx.credentials.exceptions.a("no credential"))
        assertTrue(results[0].isSuccess)
        val error = results[1].exceptionOrNull() as io.flutter.plugins.googlesignin.e
        assertEquals("Clear Failed" to "no credential", error.a to error.message)

        // The permission role answers through the shared recorder: i gives the in-progress error
        // and l(true) gives ok true, in call order.
        val permission = DelegatingCallback(result, 0)
        permission.i()
        permission.l(true)
        assertEquals(listOf("error permissionRequestInProgress: Another permission request is already in progress", "ok true"), answers)
    }

    /**
     * A fake extension with the add and remove methods that the subscription calls; it keeps
     * consumers in a list so the test can feed them and check removal.
     */
    class Extension {
        val consumers = ArrayList<Consumer<Any>>()
        fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<Any>) { consumers.add(consumer) }
        fun removeWindowLayoutInfoListener(consumer: Consumer<Any>) { consumers.remove(consumer) }
    }

    /**
     * With String::class, only values of that class are passed on, so "folded" reaches seen and 42
     * does not; dispose must remove the same consumer it added.
     */
    @Test
    fun windowListenerAddsAndRemovesItsConsumer() {
        val extension = Extension()
        val seen = ArrayList<Any>()
        val subscription = DelegatingCallback(javaClass.classLoader, 0).addWindowListener(
            extension, String::class, Robolectric.buildActivity(Activity::class.java).get(),
            androidx.window.layout.adapter.extensions.b { seen.add(it) }
        )
        // single() also checks that exactly one consumer was registered.
        extension.consumers.single().accept("folded")
        extension.consumers.single().accept(42)
        assertEquals(listOf<Any>("folded"), seen)
        subscription.dispose()
        assertTrue(extension.consumers.isEmpty())
    }
}
