package com.payu.upisdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The UPI SDK configuration: the post data of the payment and the view shown while it runs.
 * PayUParcelFactory 27 builds it through the Parcel constructor; the parcel carries none of its
 * fields.
 */
public class UpiConfig implements Parcelable {
    public static final Parcelable.Creator<UpiConfig> CREATOR = new PayUParcelFactory(27);

    private String payuPostData;
    private View progressDialogCustomView;

    public UpiConfig() {
    }

    public UpiConfig(Parcel in) {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
