/*
 * Parcelable billing address for a 3-D Secure 2 request, holding street address, city, country and
 * postal code. Each is a string that may be null, since writeString carries a null through the
 * parcel.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 23, which reads the fields in the order written below. */
public class ThreeDS2Billing implements Parcelable {
    public static final Parcelable.Creator<ThreeDS2Billing> CREATOR = new PayUParcelFactory(23);

    public String billingAddress;
    public String billingCity;
    public String billingCountry;
    public String billingZip;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billingAddress);
        dest.writeString(billingCity);
        dest.writeString(billingCountry);
        dest.writeString(billingZip);
    }
}
