package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 17, which reads the fields in the order written below. */
public class OfferListPair implements Parcelable {
    public static final Parcelable.Creator<OfferListPair> CREATOR = new MultiParcelCreator(17);

    public ArrayList<Offer> firstOffers;
    public ArrayList<Offer> secondOffers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(firstOffers);
        dest.writeTypedList(secondOffers);
    }
}
