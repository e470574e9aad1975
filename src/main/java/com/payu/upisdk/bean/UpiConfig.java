package com.payu.upisdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The UPI SDK configuration: the merchant, the transaction and how long to wait for the merchant's
 * response. PayUParcelFactory 27 builds it through the Parcel constructor.
 */
public class UpiConfig implements Parcelable {
    public static final Parcelable.Creator<UpiConfig> CREATOR = new PayUParcelFactory(27);

    private String merchantKey;
    private String transactionID;
    private long merchantResponseTimeout;

    public UpiConfig() {
    }

    public UpiConfig(Parcel in) {
        merchantKey = in.readString();
        transactionID = in.readString();
        merchantResponseTimeout = in.readLong();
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
        dest.writeString(merchantKey);
        dest.writeString(transactionID);
        dest.writeLong(merchantResponseTimeout);
    }
}
