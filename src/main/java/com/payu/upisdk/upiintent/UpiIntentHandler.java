package com.payu.upisdk.upiintent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the UPI app chosen for the payment with the payment's upi:// link. */
public class UpiIntentHandler {
    public static final int UPI_REQUEST_CODE = 101;

    public final Activity activity;

    public final String upiLink;

    public UpiIntentHandler(Activity activity, String upiLink) {
        this.activity = activity;
        this.upiLink = upiLink;
    }

    /** Runs on the UI thread. */
    public void launchUpiApp() {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(upiLink)), UPI_REQUEST_CODE);
    }
}
