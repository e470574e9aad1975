/*
 * Forwards socket events, errors and cancels to the host activity's finish or cancel path, and
 * keeps the socket's latest status in socketStatus. Every forward goes through host(), so
 * callbacks must arrive while the fragment is attached to a PaymentResponseUpiSdkActivity.
 */
package com.payu.upisdk.upiintent;

import androidx.fragment.app.Fragment;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

/** The UPI result screen as a fragment: it hands the payment's outcome and socket events to its activity. */
public class PaymentResponseUpiSdkFragment extends Fragment implements PayUSocketEventListener {
    public String socketStatus;

    private PaymentResponseUpiSdkActivity host() {
        return (PaymentResponseUpiSdkActivity) getActivity();
    }

    public void onMerchantUrlFinished(Boolean success, String response) {
        host().onMerchantUrlFinished(success, response);
    }

    public void onMerchantUrlCancel(String response) {
        host().onMerchantUrlCancel(response);
    }

    @Override
    public void errorReceived(int code, String message) {
        // The error code is dropped, and the message becomes a failed payment's response.
        host().onMerchantUrlFinished(false, message);
    }

    @Override
    public void getSocketResult(String status, String response, String transactionId, boolean done) {
        socketStatus = status;
        // Only the final event ends the payment: for example, "SUCCESS" counts as success and any
        // other status counts as failure.
        if (done) {
            host().onMerchantUrlFinished("success".equalsIgnoreCase(status), response);
        }
    }

    @Override
    public void onSocketCreated() {
        socketStatus = "created";
    }

    @Override
    public void transactionCancelled() {
        host().onMerchantUrlCancel(null);
    }
}
