/*
 * Flattens a postal address for PayUParcelFactory code 18 as four nullable strings: address line,
 * city, state, then zip code; a field added here must be read by the factory at the same position.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 18, which reads the fields in the order written below. */
public class PaymentHelperAddress implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperAddress> CREATOR = new PayUParcelFactory(18);

    public String addressLine;
    public String city;
    public String state;
    public String zipCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipCode);
    }
}
