package com.payu.otpassist.network;

/** Takes the answer to an OTP-assist HTTP call. */
public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String payURequest, String payUResponse, okhttp3.Call call, int statusCode);
}
