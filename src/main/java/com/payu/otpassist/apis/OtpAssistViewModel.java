package com.payu.otpassist.apis;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

/** The OTP-assist screen's state. */
public class OtpAssistViewModel {
    /** Whether the progress is shown. */
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();

    /** Whether the payment is shown as pending. */
    public final MutableLiveData<Boolean> showPending = new MutableLiveData<>();

    /** Whether the user has submitted the OTP. */
    public boolean otpSubmitted;

    /** The last payment response. */
    public final MutableLiveData<String> response = new MutableLiveData<>();

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void publishResponse(String data) {
        response.setValue(data);
    }
}
