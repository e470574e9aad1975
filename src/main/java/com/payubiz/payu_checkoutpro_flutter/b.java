package com.payubiz.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;

import io.flutter.plugin.common.p;
import io.flutter.plugin.common.w;

/** The app's Flutter plugin for the checkout: sends the checkout's callbacks to Dart over its channel. */
public class b {
    /** Makes the arguments of each call to Dart from the checkout's callback. */
    public CheckoutArguments c = new CheckoutArguments();

    private final p channel;

    public b(androidx.appcompat.view.k messenger) {
        channel = new p(messenger, "payu_checkoutpro_flutter", w.b, null);
    }

    /** Sends the checkout's error to Dart as "onError" with its message. */
    public void a(ErrorResponse response) {
        b(response == null ? null : response.getErrorMessage(), "onError");
    }

    /** Calls the Dart method of that name with the arguments. */
    public void b(Object arguments, String method) {
        channel.invokeMethod(method, arguments);
    }
}
