package com.payu.checkoutpro.layers;

import android.content.Context;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.ApiObject;
import com.payu.checkoutpro.models.DeviceDetailsApiObject;
import com.payu.checkoutpro.models.PaymentParams;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The checkout's API layer: posts each API call to the checkout web service that the app's settings name. */
public class PayUbizApiLayer {
    public final Context context;

    public final PayUPaymentParams payUPaymentParams;

    public final PaymentParams payuBizparams = new PaymentParams();

    public DeviceDetailsApiObject deviceDetailsApiObject;

    public PayUbizApiLayer(Context context, PayUPaymentParams payUPaymentParams) {
        this.context = context;
        this.payUPaymentParams = payUPaymentParams;
    }

    /** Posts the call off the UI thread; the answer goes to the call. */
    public void callApi(ApiObject api) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(com.payu.phonepe.h.SINGLETON.webServiceUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(api.postData().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    api.onResponse(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                api.onError(String.valueOf(e.getMessage()));
            }
        }, "PayUbizApiLayer").start();
    }
}
