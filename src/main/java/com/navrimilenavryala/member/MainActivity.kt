package com.navrimilenavryala.member

import android.content.Intent
import androidx.appcompat.view.k
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.heartbeatinfo.i
import com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.o
import io.flutter.plugin.common.p

/**
 * The app's launcher: a Flutter activity. It registers the app's plugins on its engine's messenger;
 * the checkout plugin opens the checkout for Dart. Dart's call on the app's channel ([CHANNEL]) waits
 * in [pendingResult] while Play services' phone-number hint, the intent sender that it starts for a
 * result, runs; its result answers the call.
 */
class MainActivity : FlutterActivity() {
    val intentSenderRequestCode = 1

    var pendingResult: o? = null

    override fun configureFlutterEngine(messenger: k) {
        PayuCheckoutproFlutterPlugin(messenger, this)
        p(messenger, CHANNEL, io.flutter.plugin.common.w.b, null).b { _, result ->
            pendingResult = result
            Identity.getSignInClient(this).getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                .addOnSuccessListener { i(this, 1).invoke(it) }
        }
    }

    /** The intent sender's result answers the waiting call (its data, null unless it went through) and clears it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == intentSenderRequestCode) {
            pendingResult?.a(if (resultCode == RESULT_OK) data?.dataString else null)
            pendingResult = null
        }
    }

    companion object {
        /** The app's own channel. */
        const val CHANNEL = "com.navrimilenavryala.member/phone"
    }
}
