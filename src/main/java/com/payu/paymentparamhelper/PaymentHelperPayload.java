/*
 * Parcelable bundle of a key, a list of payment parameter items, a version and a source.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

import java.util.ArrayList;

/** Built by PayUParcelFactory with code 15, which reads the fields in the order written below. */
public class PaymentHelperPayload implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperPayload> CREATOR = new PayUParcelFactory(15);

    public String payloadKey;
    public ArrayList<PaymentParamsItem> paymentParams;
    public String payloadVersion;
    public String payloadSource;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payloadKey);
        // writeTypedList writes the list size, or -1 when paymentParams is null, then a null
        // marker and each item's own writeToParcel output; PaymentParamsItem writes nothing, so
        // each item is only its marker.
        dest.writeTypedList(paymentParams);
        dest.writeString(payloadVersion);
        dest.writeString(payloadSource);
    }
}
