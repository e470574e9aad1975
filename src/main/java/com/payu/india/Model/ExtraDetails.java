package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extraDetails part that AggregateResponse parcels. It carries no fields of its own in the
 * parcel.
 */
public class ExtraDetails implements Parcelable {
    public static final Parcelable.Creator<ExtraDetails> CREATOR = new Parcelable.Creator<ExtraDetails>() {
        @Override
        public ExtraDetails createFromParcel(Parcel in) {
            return new ExtraDetails();
        }

        @Override
        public ExtraDetails[] newArray(int size) {
            return new ExtraDetails[size];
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
