package com.payu.socketverification.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

/** The progress dialog shown while a payment is verified: the merchant's view, or a spinner. */
public class PayUProgressDialog extends Dialog {
    public PayUProgressDialog(Activity activity, View customView) {
        super(activity);
        if (customView != null) {
            setContentView(customView);
        }
    }

    public void setPayUDialogSettings(Activity activity) {
        setContentView(new ProgressBar(activity));
    }
}
