package com.navrimilenavryala.member

import android.content.Intent
import androidx.appcompat.view.k
import com.payubiz.payu_checkoutpro_flutter.b
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.o

/**
 * The app's launcher: a Flutter activity. It registers the app's plugins on its engine's messenger;
 * the checkout plugin opens the checkout for Dart. An intent sender that it starts for a result
 * answers the channel call waiting in [pendingResult].
 */
class MainActivity : FlutterActivity() {
    val intentSenderRequestCode = 1

    var pendingResult: o? = null

    override fun configureFlutterEngine(messenger: k) {
        b(messenger, this)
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
}
