/*
 * Builds the delete_payment_instrument form for a saved card and reports the outcome to the
 * listener as a success flag plus message.
 */
package com.payu.checkoutpro.models;

import android.net.Uri;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.paymentparamhelper.PaymentRequestParams;

import org.json.JSONObject;

/** Deletes a saved card: the card's token and the customer, signed with the merchant's hash. */
public class DeleteSavedOptionApiObject extends ApiObject {
    private final PayUPaymentParams payUPaymentParams;

    private final String hash;

    private final PaymentOption paymentOption;

    private final OnDeleteSavedOptionListener listener;

    public DeleteSavedOptionApiObject(PaymentRequestParams params, PayUPaymentParams payUPaymentParams, String hash, PaymentOption paymentOption, OnDeleteSavedOptionListener listener) {
        this.payUPaymentParams = payUPaymentParams;
        this.hash = hash;
        this.paymentOption = paymentOption;
        this.listener = listener;
    }

    @Override
    public String postData() {
        // The builder only percent-encodes the pairs; getEncodedQuery yields a bare body such as
        // key=K&command=delete_payment_instrument&var1=...&var2=...&hash=H, with no leading
        // question mark.
        return new Uri.Builder()
                .appendQueryParameter("key", payUPaymentParams.getKey())
                .appendQueryParameter("command", "delete_payment_instrument")
                .appendQueryParameter("var1", payUPaymentParams.getUserCredential())
                .appendQueryParameter("var2", paymentOption.getCardToken())
                .appendQueryParameter("hash", hash)
                .build().getEncodedQuery();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Success needs status to be 1; a missing or non-numeric status reads as 0 and counts as
        // failure, and a missing msg becomes an empty string.
        listener.onDeleteSavedOption(response.optInt("status") == 1, response.optString("msg"));
    }

    @Override
    public void onError(String message) {
        // A transport error also reports failure, carrying the error text as the message.
        listener.onDeleteSavedOption(false, message);
    }
}
