package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 17, which reads the fields in the order written below. */
public class PaymentHelperLocation implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperLocation> CREATOR = new PayUParcelFactory(17);

    public double latitude;
    public double longitude;
    public double altitude;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
    }
}
