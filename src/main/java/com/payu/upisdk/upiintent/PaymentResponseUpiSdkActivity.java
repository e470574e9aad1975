package com.payu.upisdk.upiintent;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/** The UPI result page: hands the payment's outcome back to the caller and closes. */
public class PaymentResponseUpiSdkActivity extends FragmentActivity {
    public void onMerchantUrlFinished(Boolean success, String response) {
        setResult(Boolean.TRUE.equals(success) ? RESULT_OK : RESULT_FIRST_USER, new Intent().putExtra("payu_response", response));
        finish();
    }

    public void onMerchantUrlCancel(String response) {
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response));
        finish();
    }
}
