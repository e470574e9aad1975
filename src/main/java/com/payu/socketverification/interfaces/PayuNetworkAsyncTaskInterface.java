package com.payu.socketverification.interfaces;

/** Told the answer of a network call to the payment server, with the name of the API called. */
public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String response, String apiName);
}
