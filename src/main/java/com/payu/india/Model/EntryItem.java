package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the entry-item lists that AggregateResponse parcels. It carries no fields of its
 * own in the parcel.
 */
public class EntryItem implements Parcelable {
    public static final Parcelable.Creator<EntryItem> CREATOR = new Parcelable.Creator<EntryItem>() {
        @Override
        public EntryItem createFromParcel(Parcel in) {
            return new EntryItem();
        }

        @Override
        public EntryItem[] newArray(int size) {
            return new EntryItem[size];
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
