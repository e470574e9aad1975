/*
 * Sends the given form body to the configured web-service URL without blocking and routes the
 * outcome to the callback, whose methods then run on an OkHttp worker thread rather than the
 * caller's.
 */
package com.payu.custombrowser;

import com.payu.phonepe.ServiceConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Verifies a VPA with the payment server: posts the merchant's hashed request to its web service
 * (the address set from the app's meta-data) and hands the answer to the callback.
 */
public final class VpaVerifier {
    /**
     * One shared client lets every verification reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final PayUCustomBrowserCallback callback;

    public VpaVerifier(PayUCustomBrowserCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument is the whole url-encoded body, posted as is.
     */
    public void verifyVpa(String hash) {
        Request request = new Request.Builder()
                .url(ServiceConfig.SINGLETON.webServiceUrl)
                .post(RequestBody.create(hash, MediaType.get("application/x-www-form-urlencoded")))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onVpaVerificationFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response through try-with-resources releases the connection even
                // when the callback throws.
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        callback.onVpaVerified(answer.body().string());
                    } else {
                        // Non-2xx replies fail with the status code, so a 404 gives "HTTP 404".
                        callback.onVpaVerificationFailed("HTTP " + answer.code());
                    }
                }
            }
        });
    }
}
