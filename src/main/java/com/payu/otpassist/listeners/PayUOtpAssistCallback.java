package com.payu.otpassist.listeners;

/** The app's listener for the end of an OTP-assist payment. */
public interface PayUOtpAssistCallback {
    void onError(String errorCode, String errorMessage);

    void onPaymentSuccess(String merchantResponse, String payUResponse);

    void onPaymentFailure(String merchantResponse, String payUResponse);
}
