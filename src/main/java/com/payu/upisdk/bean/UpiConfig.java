package com.payu.upisdk.bean;

import android.view.View;

/**
 * A UPI payment's settings: the post data of the payment and the view shown while it runs.
 */
public class UpiConfig {
    private String payuPostData;
    private View progressDialogCustomView;

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public View getProgressDialogCustomView() {
        return progressDialogCustomView;
    }

    public void setProgressDialogCustomView(View progressDialogCustomView) {
        this.progressDialogCustomView = progressDialogCustomView;
    }
}
