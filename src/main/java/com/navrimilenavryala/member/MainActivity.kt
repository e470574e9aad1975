package com.navrimilenavryala.member

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.o

/**
 * The app's launcher: a Flutter activity. An intent sender that it starts for a result answers the
 * channel call waiting in [pendingResult].
 */
class MainActivity : FlutterActivity() {
    val intentSenderRequestCode = 1

    var pendingResult: o? = null
}
