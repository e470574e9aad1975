package com.payu.upisdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The UPI SDK configuration: the post data of the payment, the view shown while it runs, the merchant,
 * the transaction and how long to wait for the merchant's response.
 * PayUParcelFactory 27 builds it through the Parcel constructor; the parcel carries none of its
 * fields.
 */
public class UpiConfig implements Parcelable {
    public static final Parcelable.Creator<UpiConfig> CREATOR = new PayUParcelFactory(27);

    private String payuPostData;
    private View progressDialogCustomView;
    private String merchantKey;
    private String transactionID;
    private long merchantResponseTimeout;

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

    public String getMerchantKey() { return merchantKey; }
    public void setMerchantKey(String merchantKey) { this.merchantKey = merchantKey; }
    public String getTransactionID() { return transactionID; }
    public void setTransactionID(String transactionID) { this.transactionID = transactionID; }
    public long getMerchantResponseTimeout() { return merchantResponseTimeout; }
    public void setMerchantResponseTimeout(long merchantResponseTimeout) { this.merchantResponseTimeout = merchantResponseTimeout; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
