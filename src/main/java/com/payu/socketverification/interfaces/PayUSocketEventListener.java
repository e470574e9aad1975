/*
 * Callbacks for the payment-status socket's creation, errors, status results and cancellation.
 */
package com.payu.socketverification.interfaces;

/** Told of the payment-status socket's events. */
public interface PayUSocketEventListener {
    void errorReceived(int code, String message);

    void getSocketResult(String status, String response, String transactionId, boolean done);

    void onSocketCreated();

    void transactionCancelled();
}
