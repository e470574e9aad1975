/*
 * Callbacks an app implements for a checkout: it computes hashes for the given parameters and
 * returns them through the listener, and hears how the payment ended.
 */
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

/** The app's listener for a checkout. */
public interface PayUCheckoutProListener {
    void generateHash(HashMap<String, Object> params, PayUHashGenerationListener listener);

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);
}
