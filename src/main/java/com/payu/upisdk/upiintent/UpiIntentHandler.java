package com.payu.upisdk.upiintent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the UPI app chosen for the payment with the payment's upi:// link. */
public class UpiIntentHandler {
    public static final int UPI_REQUEST_CODE = 101;

    public final Activity activity;

    public final String upiLink;

    /** The chosen UPI app. */
    public final String packageName;

    public UpiIntentHandler(Activity activity, String upiLink, String packageName) {
        this.activity = activity;
        this.upiLink = upiLink;
        this.packageName = packageName;
    }

    /** Runs on the UI thread. */
    public void launchUpiApp() {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(upiLink)).setPackage(packageName), UPI_REQUEST_CODE);
    }
}
