package com.payu.socketverification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The data of a socket-verification network task. PayUParcelFactory 25 builds it through the Parcel
 * constructor; it carries no fields of its own.
 */
public class PayUNetworkAsyncTaskData implements Parcelable {
    public static final Parcelable.Creator<PayUNetworkAsyncTaskData> CREATOR = new PayUParcelFactory(25);

    public PayUNetworkAsyncTaskData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
