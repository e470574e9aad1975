package com.payu.phonepe;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.phonepe.javascript.PhonePeJavascriptInterface;
import com.payu.upisdk.wrapper.PhonePeWrapperBridge;

import java.nio.charset.StandardCharsets;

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
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        bridge = new PhonePeJavascriptInterface(this);
        webView.addJavascriptInterface(bridge, "PayU");
        String postData = getIntent().getStringExtra("postData");
        webView.postUrl(h.SINGLETON.postUrl, (postData == null ? "" : postData).getBytes(StandardCharsets.UTF_8));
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
