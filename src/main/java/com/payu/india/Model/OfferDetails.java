/*
 * Holds an offer key and type with a raw list of offers, and writes them to a Parcel as two
 * strings followed by the list; writeTypedList expects each element to be Parcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *
 * Model class for the Offer Details
 */
public final class OfferDetails implements Parcelable {


    public static final Creator<OfferDetails> CREATOR = new com.google.android.gms.identitycredentials.MultiParcelCreator(23);

    public String offerKey;

    public String offerType;

    public ArrayList offers;

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerKey);
        dest.writeString(offerType);
        // A null offers list is recorded as a length of -1 rather than failing.
        dest.writeTypedList(offers);
    }
}
