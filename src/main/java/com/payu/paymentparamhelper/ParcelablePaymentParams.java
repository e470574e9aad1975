package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The payment params in parcel form. PayUParcelFactory 12 builds it through the Parcel constructor;
 * it carries no fields of its own.
 */
public class ParcelablePaymentParams implements Parcelable {
    public static final Parcelable.Creator<ParcelablePaymentParams> CREATOR = new PayUParcelFactory(12);

    public ParcelablePaymentParams(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
