package com.payu.otpparser;

/**
 * Told when the OTP of a received SMS is read, or when the user refuses to share the SMS.
 */
public interface OtpCallback {
    void onOtpReceived(String otp);

    void onUserDenied();
}
