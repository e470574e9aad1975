/*
 * Flattens the merchant's details for PayUParcelFactory code 14 as twelve strings, name first and
 * logo last.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 14, which reads the fields in the order written below. */
public class PaymentHelperDetails implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperDetails> CREATOR = new PayUParcelFactory(14);

    public String merchantName;
    public String merchantAddress;
    public String merchantPhone;
    public String merchantEmail;
    public String merchantCity;
    public String merchantState;
    public String merchantCountry;
    public String merchantZip;
    public String merchantCode;
    public String merchantCategory;
    public String merchantSite;
    public String merchantLogo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantName);
        dest.writeString(merchantAddress);
        dest.writeString(merchantPhone);
        dest.writeString(merchantEmail);
        dest.writeString(merchantCity);
        dest.writeString(merchantState);
        dest.writeString(merchantCountry);
        dest.writeString(merchantZip);
        dest.writeString(merchantCode);
        dest.writeString(merchantCategory);
        dest.writeString(merchantSite);
        dest.writeString(merchantLogo);
    }
}
