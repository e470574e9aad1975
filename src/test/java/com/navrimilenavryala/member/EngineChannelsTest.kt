/*
 * Sends method calls to named channels through MainActivity's messenger and asserts on each call's
 * textual answer and on the view or text-input state it changed. send assumes that handlers reply
 * before messenger.send returns; a reply given later leaves the answer as "none". JUnit builds a
 * new instance per test method, so each test starts from a freshly set-up activity.
 */
package com.navrimilenavryala.member

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import io.flutter.plugin.common.m
import io.flutter.plugin.common.o
import io.flutter.plugin.editing.i as ClientKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dart's calls on the engine's own channels and on the app's channel, sent through MainActivity's messenger. */
@RunWith(RobolectricTestRunner::class)
class EngineChannelsTest {
    /**
     * setup() takes the activity through create, start and resume before any call is sent.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Dart's answer to one call: "ok <result>", "error <code> <message>" or "not implemented". */
    private fun send(channel: String, method: String, args: Any? = null): String {
        // Stays "none" if no reply method runs before send returns.
        var answer = "none"
        main.messenger.send(channel, m(method, args), object : o {
            override fun a(result: Any?) { answer = "ok $result" }
            override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode $errorMessage" }
            override fun b() { answer = "not implemented" }
        })
        return answer
    }

    @Test
    fun systemChannelsReachTheirHandlers() {
        // A map argument with kind click sets pointer type 1002; a bare string in place of the map
        // ends in an error reply whose message starts with "Unhandled error".
        assertEquals("ok true", send("flutter/mousecursor", "activateSystemCursor", hashMapOf("kind" to "click")))
        assertEquals(1002, main.flutterView.pointerIcon.type)
        assertTrue(send("flutter/mousecursor", "activateSystemCursor", "click").startsWith("error error Unhandled error"))

        assertEquals("ok null", send("flutter/restoration", "put", byteArrayOf(1, 2)))
        // After put, get answers a map whose data is a byte array ("[B" is the JVM name of
        // byte[]); clear is not handled.
        assertTrue(send("flutter/restoration", "get").startsWith("ok {data=[B"))
        assertEquals("not implemented", send("flutter/restoration", "clear"))

        // A create with hybrid true answers null, while one without hybrid but with a width and
        // height answers 0.
        assertEquals("ok null", send("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to "web", "direction" to 0, "hybrid" to true)))
        assertEquals("ok 0", send("flutter/platform_views", "create", mapOf("id" to 2, "viewType" to "web", "direction" to 0, "width" to 100.0, "height" to 50.0)))
        assertEquals("ok {width=30.0, height=40.0}", send("flutter/platform_views", "resize", mapOf("id" to 2, "width" to 30.0, "height" to 40.0)))
        // Every call on view 2 answers null; dispose comes last, so the offset call after it finds
        // no view with id 2.
        for ((method, args) in listOf("touch" to listOf(2, 10, 11, 0, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 12), "setDirection" to mapOf("id" to 2, "direction" to 1),
                "clearFocus" to 2, "synchronizeToNativeViewHierarchy" to false, "dispose" to mapOf("id" to 2))) {
            assertEquals("ok null", send("flutter/platform_views", method, args))
        }
        assertTrue(send("flutter/platform_views", "offset", mapOf("id" to 2, "top" to 1.0, "left" to 2.0)).contains("No platform view with id 2"))
        // Two children remain on the flutter view after the dispose.
        assertEquals(2, main.flutterView.childCount)

        assertEquals("not implemented", send("flutter/spellcheck", "SpellCheck.other", listOf("en-US", "helo")))
        // A spell check with no spell checker on the device answers an error, and an unknown
        // SpellCheck method is not implemented.
        assertEquals("error error No spell checker on this device", send("flutter/spellcheck", "SpellCheck.initiateSpellCheck", listOf("en-US", "helo")))

        assertEquals("ok true", send("flutter/sensitivecontent", "SensitiveContent.isSupported"))
        // A sensitivity of 1 that is set is read back as 1.
        assertEquals("ok null", send("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1))
        assertEquals("ok 1", send("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity"))

        assertEquals("ok null", send("flutter/backgesture", "startBackGesture"))
        assertEquals("ok null", send("flutter/navigation", "setInitialRoute", "/"))
        assertEquals("ok false", send("flutter/scribe", "Scribe.isFeatureAvailable"))
        assertTrue(send("flutter/deferredcomponent", "installDeferredComponent").startsWith("error DeferredComponentManager"))
    }

    @Test
    fun textInputTracksTheClientItsStateAndBounds() {
        val plugin = main.textInputPlugin
        val hello = mapOf("text" to "hello", "composingBase" to -1, "composingExtent" to -1)
        // setClient with id 4 and an autofill editing value must make plugin.e.c the framework
        // kind, fill the editable state with "hello" and add the plugin as a listener.
        assertEquals("ok null", send("flutter/textinput", "TextInput.setClient", listOf(4, mapOf("autofill" to mapOf("editingValue" to hello)))))
        assertEquals(ClientKind.FRAMEWORK_CLIENT, plugin.e.c)
        assertEquals("hello", plugin.h.state.a)
        assertTrue(plugin.h.listeners.contains(plugin))

        // Column-major 4x4 identity with translation 10.2, 20.0 in elements 12 and 13. With width
        // 40.3 and height 20.0 the rect must be (10, 20, 51, 40): left and top come from 10.2 and
        // 20.0, right from 10.2 + 40.3 = 50.5, bottom from 20.0 + 20.0.
        val transform = List(16) { 0.0 }.toMutableList().apply { this[0] = 1.0; this[5] = 1.0; this[10] = 1.0; this[15] = 1.0; this[12] = 10.2; this[13] = 20.0 }
        send("flutter/textinput", "TextInput.setEditableSizeAndTransform", mapOf("width" to 40.3, "height" to 20.0, "transform" to transform))
        assertEquals(Rect(10, 20, 51, 40), plugin.m)

        // The second state keeps composing range 1..3 but changes the text at indices 0 and 3;
        // plugin.i_2 must be false afterwards, and the editable must hold xbcx.
        send("flutter/textinput", "TextInput.setEditingState", mapOf("text" to "abcd", "composingBase" to 1, "composingExtent" to 3))
        send("flutter/textinput", "TextInput.setEditingState", mapOf("text" to "xbcx", "composingBase" to 1, "composingExtent" to 3))
        assertFalse(plugin.i_2)
        assertEquals("xbcx", plugin.h.state.a)

        // usesVirtualDisplay selects the client kind: true gives the virtual-display kind and
        // focuses the flutter view, false gives the physical-display kind.
        send("flutter/textinput", "TextInput.setPlatformViewClient", mapOf("platformViewId" to 9, "usesVirtualDisplay" to true))
        assertEquals(ClientKind.VIRTUAL_DISPLAY_PLATFORM_VIEW, plugin.e.c)
        assertTrue(main.flutterView.isFocused)
        send("flutter/textinput", "TextInput.setPlatformViewClient", mapOf("platformViewId" to 9, "usesVirtualDisplay" to false))
        assertEquals(ClientKind.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.e.c)
        assertEquals("not implemented", send("flutter/textinput", "TextInput.show"))
    }

    @Test
    fun phoneNumberHintAnswersDartWithTheChosenNumber() {
        val answers = List(2) { attempt ->
            shadowOf(main).setThrowIntentSenderException(attempt == 1)
            var answer = "none"
            main.messenger.send(MainActivity.CHANNEL, m("getPhoneNumberHint", null), object : o {
                override fun a(result: Any?) { answer = "$result" }
                override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            })
            if (attempt == 0) {
                assertEquals(main.intentSenderRequestCode, shadowOf(main).lastIntentSenderRequest.requestCode)
                // Returns the chosen number as an OK result under the same request code, and Dart
                // receives the data URI as a string.
                shadowOf(main).callOnActivityResult(main.intentSenderRequestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("tel:9000000001")))
            }
            // pendingResult is cleared after both outcomes, so a later call starts with nothing
            // pending.
            assertNull(main.pendingResult)
            answer
        }
        assertEquals(listOf("tel:9000000001", "null"), answers)
    }
}
