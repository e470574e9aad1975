/*
 * Packs many one-argument callbacks into one function type, where variant chooses the behaviour
 * and target holds whatever that behaviour needs. Each constructor fixes both fields, and invoke
 * casts target and input to the types its branch expects, so a mismatched pair throws
 * ClassCastException. The branches cover writing a string into preferences, starting an intent
 * sender from an activity, forwarding an error to a plugin, wrapping a Result for a callback,
 * formatting collection elements, unlocking a mutex, building a polymorphic serial descriptor and
 * describing a descriptor element by index.
 */
package com.google.firebase.heartbeatinfo

import android.app.PendingIntent
import android.content.IntentSender

import com.navrimilenavryala.member.MainActivity
import com.payu.base.models.ErrorResponse

import io.flutter.plugins.webviewflutter.S

import kotlinx.serialization.internal.J
import kotlinx.serialization.internal.U

class i : (Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val target: Any?

    constructor(owner: k, value: String) {
        variant = 0
        target = value
    }

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * owner is not stored; variant 6 makes invoke release this mutex.
     */
    constructor(lock: kotlinx.coroutines.sync.Mutex, owner: kotlinx.coroutines.sync.b) {
        variant = 6
        target = lock
    }

    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                val value = target as String
                val preferences = input as androidx.datastore.preferences.core.b
                preferences.d(k.d, value)
                k.d(preferences, value)
                null
            }
            1 -> {

                val flutterActivity = target as MainActivity

                val pendingIntent = input as PendingIntent

                try {
                    flutterActivity.startIntentSenderForResult(
                        pendingIntent.intentSender,
                        flutterActivity.intentSenderRequestCode,
                        null,
                        0,
                        0,
                        0,
                        null,
                    )
                } catch (ex: IntentSender.SendIntentException) {
                    // If the intent sender cannot be started, the pending result is answered with
                    // null and cleared, so later results are not routed to it.
                    flutterActivity.pendingResult?.a(null)
                    flutterActivity.pendingResult = null
                }
                Unit
            }
            2 -> {
                val plugin = target as com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
                // A null ErrorResponse is ignored and nothing is sent to the plugin.
                val msg = input as ErrorResponse?
                if (msg != null) {
                    plugin.sendError(msg)
                }
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                val result = input as Result<*>
                // On success the value is passed on, and on failure the exception, each wrapped in
                // S, so the callback receives one object for both cases.
                callback.invoke(S(if (result.isSuccess) result.getOrNull() else result.exceptionOrNull()))
                Unit
            }
            4 -> {
                // Prints "(this Collection)" for the collection itself so that a collection
                // containing itself does not recurse while being formatted.
                if (input === (target as AbstractCollection<*>)) "(this Collection)" else input.toString()
            }
            5 -> (target as androidx.activity.result.e).invoke()
            6 -> {
                val lock = target as kotlinx.coroutines.sync.Mutex
                // Unlocks with a null owner.
                lock.unlock(null)
                Unit
            }
            7 -> {
                val serializer = target as androidx.savedstate.serialization.serializers.h
                val builder = input as kotlinx.serialization.descriptors.a
                // The descriptor gets a "type" element of U.b and a "value" element whose serial
                // name embeds the simple name, for example
                // "kotlinx.serialization.Polymorphic<Foo>" for a class Foo.
                kotlinx.serialization.descriptors.a.a(builder, "type", U.b)
                val serialName = "kotlinx.serialization.Polymorphic<" +
                        serializer.b.simpleName + ">"
                val kind = kotlinx.serialization.descriptors.c.d
                val typeParameters = arrayOf<kotlinx.serialization.descriptors.f>()
                if (serialName.isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == kotlinx.serialization.descriptors.h.c) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val elementsBuilder = kotlinx.serialization.descriptors.a(serialName)
                kotlinx.serialization.descriptors.a.a(
                    builder,
                    "value",
                    kotlinx.serialization.descriptors.g(
                        serialName,
                        kind,
                        elementsBuilder.b.size,
                        typeParameters.toList(),
                        elementsBuilder
                    )
                )
                Unit
            }
            8 -> {
                // The input must be an Int index; for index 0 named "id" the text is "id: "
                // followed by the a() result of that element's descriptor.
                val index = input as Int
                val descriptor = target as kotlinx.serialization.descriptors.g
                "" + descriptor.e[index] + ": " + descriptor.f[index].a()
            }
            else -> {
                // Same format as variant 8, but the element descriptor comes from calling f(index)
                // on J instead of indexing an array.
                val index = input as Int
                val descriptor = target as J
                "" + descriptor.e[index] + ": " + descriptor.f(index).a()
            }
        }
    }
}
