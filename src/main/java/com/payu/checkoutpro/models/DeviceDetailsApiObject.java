/*
 * Builds a save_device_details form from the merchant key, transaction id, device model and app
 * package plus caller-supplied pairs, and passes the server's JSON reply, or null on error, to the
 * callback.
 */
package com.payu.checkoutpro.models;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.payu.base.models.PayUPaymentParams;
import com.payu.paymentparamhelper.PaymentRequestParams;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sends the device's details for the payment; the callback gets the server's answer, or null. */
public class DeviceDetailsApiObject extends ApiObject {
    private final Context context;

    private final PayUPaymentParams payUPaymentParams;

    private final HashMap<String, String> details;

    private final Function1<Object, Unit> callback;

    public DeviceDetailsApiObject(Context context, PaymentRequestParams params, PayUPaymentParams payUPaymentParams, HashMap<String, String> details, Function1<Object, Unit> callback) {
        this.context = context;
        this.payUPaymentParams = payUPaymentParams;
        this.details = details;
        this.callback = callback;
    }

    @Override
    public String postData() {
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("key", payUPaymentParams.getKey())
                .appendQueryParameter("command", "save_device_details")
                .appendQueryParameter("txnid", payUPaymentParams.getTransactionId())
                .appendQueryParameter("device_model", Build.MODEL)
                .appendQueryParameter("package_name", context.getPackageName());
        // Extra pairs follow the fixed ones in HashMap order, which is unspecified; a key that
        // repeats a fixed name such as txnid adds a second pair rather than replacing it.
        for (Map.Entry<String, String> entry : details.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().getEncodedQuery();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Receivers get the JSONObject typed as Object and must cast it.
        callback.invoke(response);
    }

    @Override
    public void onError(String message) {
        // Null is the only failure signal here; the error message is dropped.
        callback.invoke(null);
    }
}
