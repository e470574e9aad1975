/*
 * Flattens a BIN lookup result for PayUParcelFactory code 4: the bank account info and the offer
 * validation details go first as parcelables, then the two fee maps through writeMap, primary
 * before alternate, so the reader must take the parts back in exactly this order.
 */
package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.BankAccountInfo;
import com.payu.india.Model.PayUParcelFactory;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails;
import com.payu.india.Model.validateOffer.OfferValidationDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Built by PayUParcelFactory with code 4: two parts, then each map as its size and its key-value
 * pairs.
 */
public class BinBaseDetails implements Parcelable {
    public static final Parcelable.Creator<BinBaseDetails> CREATOR = new PayUParcelFactory(4);

    public BankAccountInfo bankAccountInfo;
    public OfferValidationDetails offerValidationDetails;
    public HashMap<String, ConvenienceFeeDetails> convenienceFeeDetailsMap;
    public HashMap<String, ConvenienceFeeDetails> alternateConvenienceFeeDetailsMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bankAccountInfo, flags);
        dest.writeParcelable(offerValidationDetails, flags);
        writeMap(dest, convenienceFeeDetailsMap, flags);
        writeMap(dest, alternateConvenienceFeeDetailsMap, flags);
    }

    /**
     * Writes the entry count, then each entry's key string and its value as a parcelable, in the
     * HashMap's iteration order; two entries add one count and two key-value pairs, while a null
     * map is written as count 0, so the parcel cannot tell it from an empty map.
     */
    private static void writeMap(Parcel dest, HashMap<String, ConvenienceFeeDetails> map, int flags) {
        dest.writeInt(map == null ? 0 : map.size());
        if (map == null) return;
        for (Map.Entry<String, ConvenienceFeeDetails> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }
}
