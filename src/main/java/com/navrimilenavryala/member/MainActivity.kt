package com.navrimilenavryala.member

import android.content.Intent
import android.os.Bundle
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentModel
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.o
import okhttp3.internal.platform.l

/**
 * The app's launcher: a Flutter activity. An intent sender that it starts for a result answers the
 * channel call waiting in [pendingResult].
 */
class MainActivity : FlutterActivity() {
    val intentSenderRequestCode = 1

    var pendingResult: o? = null

    /**
     * Opens the checkout for [paymentParams] on a payment option list ([listArguments]: its
     * "allBanksList", "paymentType", ... arguments); the option chosen there goes to [onPaymentChosen].
     * The payment server's addresses come from the app's meta-data.
     */
    fun startCheckout(paymentParams: PayUPaymentParams, listArguments: Bundle, onPaymentChosen: (PaymentModel, String?) -> Unit) {
        l.configureServiceUrls(this)
        SdkUiInitializer.apiLayer = CheckoutApiLayer(paymentParams, onPaymentChosen).apply { context = applicationContext }
        startActivity(Intent(this, CheckoutActivity::class.java).putExtras(listArguments))
    }
}
