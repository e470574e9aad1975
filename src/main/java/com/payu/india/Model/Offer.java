package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer: the element of the OfferDetails offers list and of the OfferListPair lists. It carries
 * no fields of its own in the parcel.
 */
public class Offer implements Parcelable {
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer();
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
