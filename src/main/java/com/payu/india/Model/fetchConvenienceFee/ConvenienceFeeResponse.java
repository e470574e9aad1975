/*
 * Flattens a convenience-fee answer for PayUParcelFactory code 7: the offer details as a
 * parcelable, both fee maps as Java-serialized objects, then the status and message strings.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.india.Model.validateOffer.OfferValidationDetails;

import java.util.HashMap;

/** Built by PayUParcelFactory with code 7, which reads the fields in the order written below. */
public class ConvenienceFeeResponse implements Parcelable {
    public static final Parcelable.Creator<ConvenienceFeeResponse> CREATOR = new PayUParcelFactory(7);

    public OfferValidationDetails offerValidationDetails;
    public HashMap<String, ConvenienceFeeDetails> responseFeeMap;
    public HashMap<String, ConvenienceFeeDetails> responseFeeDetailsMap;
    public String status;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(offerValidationDetails, flags);
        // Each map is serialized whole, so every ConvenienceFeeDetails in it and each of its fee
        // items must stay Serializable; a null map still takes its slot.
        dest.writeSerializable(responseFeeMap);
        dest.writeSerializable(responseFeeDetailsMap);
        dest.writeString(status);
        dest.writeString(message);
    }
}
