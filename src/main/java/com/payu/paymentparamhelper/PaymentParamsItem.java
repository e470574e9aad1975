package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * One payment parameter of a PaymentHelperPayload. PayUParcelFactory 10 builds it through the
 * Parcel constructor; it carries no fields of its own.
 */
public class PaymentParamsItem implements Parcelable {
    public static final Parcelable.Creator<PaymentParamsItem> CREATOR = new PayUParcelFactory(10);

    public PaymentParamsItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
