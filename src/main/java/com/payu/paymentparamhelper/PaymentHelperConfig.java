package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/**
 * The payment helper configuration. PayUParcelFactory 13 builds it through the Parcel constructor;
 * it carries no fields of its own.
 */
public class PaymentHelperConfig implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperConfig> CREATOR = new PayUParcelFactory(13);

    public PaymentHelperConfig(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
