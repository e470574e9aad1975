package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the listedRecords list that AggregateResponse parcels. It carries no fields of its
 * own in the parcel.
 */
public class ListedRecord implements Parcelable {
    public static final Parcelable.Creator<ListedRecord> CREATOR = new Parcelable.Creator<ListedRecord>() {
        @Override
        public ListedRecord createFromParcel(Parcel in) {
            return new ListedRecord();
        }

        @Override
        public ListedRecord[] newArray(int size) {
            return new ListedRecord[size];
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
