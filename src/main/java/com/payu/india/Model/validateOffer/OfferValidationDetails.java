/*
 * Flattens an offer validation result for PayUParcelFactory code 9: the count, the transactions,
 * the three amounts, the offer items, the title, then two flags; offerCount is written as set and
 * is not derived from either list here.
 */
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.india.Model.TransactionDetails;

import java.util.ArrayList;

/** Built by PayUParcelFactory with code 9, which reads the fields in the order written below. */
public class OfferValidationDetails implements Parcelable {
    public static final Parcelable.Creator<OfferValidationDetails> CREATOR = new PayUParcelFactory(9);

    public int offerCount;
    public ArrayList<TransactionDetails> transactions;
    public double originalAmount;
    public double discountAmount;
    public double finalAmount;
    public ArrayList<OfferValidationItem> offerItems;
    public String offerTitle;
    public boolean isOfferApplied;
    public boolean isOfferValid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offerCount);
        dest.writeTypedList(transactions);
        dest.writeDouble(originalAmount);
        dest.writeDouble(discountAmount);
        dest.writeDouble(finalAmount);
        dest.writeTypedList(offerItems);
        dest.writeString(offerTitle);
        // Each flag takes one byte, so an applied but invalid offer ends the parcel with 1 then 0;
        // moving a write would shift every later read.
        dest.writeByte((byte) (isOfferApplied ? 1 : 0));
        dest.writeByte((byte) (isOfferValid ? 1 : 0));
    }
}
