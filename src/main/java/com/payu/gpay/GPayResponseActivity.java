package com.payu.gpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.gpay.intent.GPayJsInterface;
import com.payu.phonepe.ServiceConfig;

/**
 * The GPay result page: its WebView posts the paid payment (the "postData" extra) to the post URL
 * with the bridge GPayJsInterface added; the outcome goes to the paying wrapper's callbacks, back to
 * the caller, and the page closes.
 */
public class GPayResponseActivity extends Activity {
    public GPayJsInterface bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new GPayJsInterface();
        bridge.activity = this;
        bridge.analytics = android.support.v4.media.session.a.c(getApplicationContext());
        setContentView(ServiceConfig.SINGLETON.page(this, bridge, getIntent().getStringExtra("postData")));
    }

    public void onTransactionFinished(boolean success, String response) {
        if (GPayWrapper.paying != null) {
            if (success) {
                GPayWrapper.paying.onPaymentSuccess(response, "");
            } else {
                GPayWrapper.paying.onPaymentFailure(response, "");
            }
        }
        setResult(success ? RESULT_OK : RESULT_FIRST_USER, new Intent().putExtra("payu_response", response));
        finish();
    }

    /** Back leaves the payment, as a cancel. */
    @Override
    public void onBackPressed() {
        onTransactionCancelled(null);
    }

    public void onTransactionCancelled(String response) {
        if (GPayWrapper.paying != null) {
            GPayWrapper.paying.onPaymentTerminate();
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response));
        finish();
    }
}
