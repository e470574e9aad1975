package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the paramEntries list that HelperParams parcels. It carries no fields of its own in
 * the parcel.
 */
public class ParamEntry implements Parcelable {
    public static final Parcelable.Creator<ParamEntry> CREATOR = new Parcelable.Creator<ParamEntry>() {
        @Override
        public ParamEntry createFromParcel(Parcel in) {
            return new ParamEntry();
        }

        @Override
        public ParamEntry[] newArray(int size) {
            return new ParamEntry[size];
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
