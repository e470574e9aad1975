package com.payu.gpay;

import android.app.Activity;
import android.content.Intent;

/** The GPay result page: hands the payment's outcome back to the caller and closes. */
public class GPayResponseActivity extends Activity {
    public void onTransactionFinished(boolean success, String response) {
        setResult(success ? RESULT_OK : RESULT_FIRST_USER, new Intent().putExtra("payu_response", response));
        finish();
    }

    public void onTransactionCancelled(String response) {
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response));
        finish();
    }
}
