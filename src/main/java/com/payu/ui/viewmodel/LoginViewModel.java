package com.payu.ui.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.OlwPaymentOption;

/** The wallet login screen's state: the OTP resend countdown, errors, and the closing status. */
public class LoginViewModel {
    public CountDownTimer countDownTimer;

    /** Whether the countdown runs and is shown. */
    public final MutableLiveData<Boolean> showTimer = new MutableLiveData<>();

    public final MutableLiveData<Integer> timerSeconds = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();

    public final MutableLiveData<String> closingMessage = new MutableLiveData<>();

    public OlwPaymentOption closedOption;

    /** Shows why the wallet can't be used and that the screen closes. */
    public void showStatusAndClose(OlwPaymentOption option, String status, String closing) {
        closedOption = option;
        statusMessage.setValue(status);
        closingMessage.setValue(closing);
    }
}
