package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the extraEntries list that AggregateResponse parcels. It carries no fields of its
 * own in the parcel.
 */
public class ExtraEntry implements Parcelable {
    public static final Parcelable.Creator<ExtraEntry> CREATOR = new Parcelable.Creator<ExtraEntry>() {
        @Override
        public ExtraEntry createFromParcel(Parcel in) {
            return new ExtraEntry();
        }

        @Override
        public ExtraEntry[] newArray(int size) {
            return new ExtraEntry[size];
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
