package com.payu.phonepe;

import android.app.Activity;
import android.os.Bundle;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.phonepe.javascript.PhonePeJavascriptInterface;
import com.payu.upisdk.wrapper.PhonePeWrapperBridge;

/**
 * The PhonePe payment page: its WebView posts the paid payment (the "postData" extra) to the post
 * URL with the bridge PhonePeJavascriptInterface added. Going back tells the checkout server, off the
 * UI thread, that the payment was left, and ends the payment.
 */
public class PayUPhonePeActivity extends Activity {
    public PhonePeJavascriptInterface bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new PhonePeJavascriptInterface(this);
        setContentView(ServiceConfig.SINGLETON.page(this, bridge, getIntent().getStringExtra("postData")));
    }

    @Override
    public void onBackPressed() {
        new Thread(new TaskRunnable(this, 25)).start();
        if (PhonePeWrapperBridge.paying != null) {
            PhonePeWrapperBridge.paying.onPaymentTerminate();
        }
        super.onBackPressed();
    }
}
