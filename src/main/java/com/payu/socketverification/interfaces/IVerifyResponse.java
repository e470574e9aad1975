package com.payu.socketverification.interfaces;

/** Told each answer of the payment server's verify polling, and whether the polling is over. */
public interface IVerifyResponse {
    void getVerifyResponse(boolean isFinished, String response);
}
