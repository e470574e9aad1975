package com.payu.upisdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The UPI SDK configuration. PayUParcelFactory 27 builds it through the Parcel constructor; it
 * carries no fields of its own.
 */
public class UpiConfig implements Parcelable {
    public static final Parcelable.Creator<UpiConfig> CREATOR = new PayUParcelFactory(27);

    public UpiConfig(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
