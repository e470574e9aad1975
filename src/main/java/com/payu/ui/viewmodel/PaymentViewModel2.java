package com.payu.ui.viewmodel;

import android.os.CountDownTimer;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;

/**
 * The checkout's payment screen state: the OTP entry, its state (0: waiting for an OTP) and the
 * timer that limits the wait.
 */
public class PaymentViewModel2 {
    public final String logTag = "PaymentViewModel2";
    public final MutableLiveData<Editable> otpText = new MutableLiveData<>();
    public final MutableLiveData<Integer> otpState = new MutableLiveData<>();
    public CountDownTimer otpTimer;
}
