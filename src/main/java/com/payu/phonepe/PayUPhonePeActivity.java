package com.payu.phonepe;

import android.app.Activity;

import com.payu.otpassist.javascriptinterface.TaskRunnable;

/** The PhonePe payment page. Going back tells the checkout server, off the UI thread, that the payment was left. */
public class PayUPhonePeActivity extends Activity {
    @Override
    public void onBackPressed() {
        new Thread(new TaskRunnable(this, 25)).start();
        super.onBackPressed();
    }
}
