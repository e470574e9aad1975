package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer: the element of the OfferDetails offers list and of the kind 17 lists. It carries no
 * fields of its own in the parcel.
 */
public class L implements Parcelable {
    public static final Parcelable.Creator<L> CREATOR = new Parcelable.Creator<L>() {
        @Override
        public L createFromParcel(Parcel in) {
            return new L();
        }

        @Override
        public L[] newArray(int size) {
            return new L[size];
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
