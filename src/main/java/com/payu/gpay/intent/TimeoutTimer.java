/*
 * Runs one countdown class for several unrelated owners, where the integer type decides which
 * class the owner is cast to and what happens on each tick and at the end. For types 0 and 2 and
 * the default, finishing posts a runnable to the owner's activity UI thread, but only while that
 * activity is neither finishing nor destroyed. Type 1 applies the same liveness check to the OTP
 * web interface's activity. Type 3 drives a login countdown: each one-second tick publishes the
 * whole seconds left, and finishing sets it to zero and hides the timer.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.android.play.core.hsdp.service.m;
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.otpassist.javascriptinterface.WebInterfaceTask;
import com.payu.phonepe.javascript.PhonePeJavascriptInterface;
import com.payu.ui.viewmodel.LoginViewModel;
import com.payu.upisdk.upi.UpiPaymentResponseHandler;

public final class TimeoutTimer extends CountDownTimer {

    /**
     * The owner must match the type, because a mismatched owner throws ClassCastException in
     * onFinish, or in onTick for type 3.
     */
    public final Object owner;
    // Selects how onFinish/onTick treat the owner object
    public final int type;

    public TimeoutTimer(Object owner, int type) {
        // The default runs for 100000 ms (100 seconds) and ticks every 1000 ms.
        this(owner, 100000L, type);
    }

    private final void pauseTick(long j) {
    }

    private final void resetTick(long j) {
    }

    private final void resumeTick(long j) {
    }

    private final void stopTick(long j) {
    }

    @Override
    public final void onFinish() {

        // The types map to owners as follows: 0 is GPayJsInterface, 1 is
        // PayUOtpAssistWebInterface, 2 is PhonePeJavascriptInterface, 3 is LoginViewModel, and
        // every other value is UpiPaymentResponseHandler.
        switch (this.type) {
            case 0:
                GPayJsInterface gPayJsInterface = (GPayJsInterface) this.owner;

                Activity activity = gPayJsInterface.activity;

                if (activity != null && (!activity.isFinishing() && !activity.isDestroyed()))
                    gPayJsInterface.activity.runOnUiThread(new TaskRunnable(this, 24));
                break;

            case 1:
                PayUOtpAssistWebInterface payUOtpAssistWebInterface = (PayUOtpAssistWebInterface) this.owner;
                Boolean activityGone = Boolean.valueOf(payUOtpAssistWebInterface.activity != null);
                Activity activity1 = payUOtpAssistWebInterface.activity;
                if (activity1 != null)
                    activityGone = Boolean.valueOf(activity1.isFinishing());
                if (!activityGone.booleanValue()) {
                    Activity activity2 = payUOtpAssistWebInterface.activity;
                    activityGone = Boolean.valueOf(activity2 != null ? activity2.isDestroyed() : true);
                    if (!activityGone.booleanValue() && payUOtpAssistWebInterface.activity != null)
                        payUOtpAssistWebInterface.activity.runOnUiThread(new WebInterfaceTask(payUOtpAssistWebInterface, 1));
                }
                break;
            case 2:
                PhonePeJavascriptInterface phonePeJavascriptInterface = (PhonePeJavascriptInterface) this.owner;
                Activity activity3 = phonePeJavascriptInterface.activity;
                if (activity3 != null && (!activity3.isFinishing() && !phonePeJavascriptInterface.activity.isDestroyed()))
                    phonePeJavascriptInterface.activity.runOnUiThread(new m(this, 5));
                break;
            case 3:
                LoginViewModel loginViewModel = (LoginViewModel) this.owner;
                // Zeroing the seconds and hiding the timer leaves the view model showing that the
                // countdown is over.
                loginViewModel.timerSeconds.setValue(0);
                loginViewModel.showTimer.setValue(false);
                break;
            default:
                UpiPaymentResponseHandler upiPaymentResponseHandler = (UpiPaymentResponseHandler) this.owner;
                Activity activity4 = upiPaymentResponseHandler.host;
                if (activity4 != null && (!activity4.isFinishing() && !activity4.isDestroyed())) {
                    activity4.runOnUiThread(new m(this, 13));
                }
                break;
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // Types 0, 1 and 2 and the default do nothing per tick, and only type 3 reacts.
        switch (this.type) {
            case 0:

            case 1:

            case 2:
                break;

            case 3:
                ((LoginViewModel) owner).timerSeconds.setValue(Integer.valueOf((int) (millisUntilFinished / 1000)));
                break;
        }
    }

    public TimeoutTimer(Object owner, long millisInFuture, int type) {
        // The tick interval is fixed at 1000 ms whatever duration is passed in.
        super(millisInFuture, 1000L);
        this.type = type;
        this.owner = owner;
    }
}
