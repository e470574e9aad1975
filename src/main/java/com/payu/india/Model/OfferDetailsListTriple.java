/*
 * Holds three lists of OfferDetails and writes them one after another for MultiParcelCreator kind
 * 26, so the order of the three lists is what ties them to the reader.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 26, which reads the fields in the order written below. */
public class OfferDetailsListTriple implements Parcelable {
    public static final Parcelable.Creator<OfferDetailsListTriple> CREATOR = new MultiParcelCreator(26);

    public ArrayList<OfferDetails> firstOfferDetails;
    public ArrayList<OfferDetails> secondOfferDetails;
    public ArrayList<OfferDetails> thirdOfferDetails;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as its size then its elements; a null list is written as a null
        // marker, which reads back as null rather than empty.
        dest.writeTypedList(firstOfferDetails);
        dest.writeTypedList(secondOfferDetails);
        dest.writeTypedList(thirdOfferDetails);
    }
}
