package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The supplementaryInfo part that AggregateResponse parcels. It carries no fields of its own in the
 * parcel.
 */
public class SupplementaryInfo implements Parcelable {
    public static final Parcelable.Creator<SupplementaryInfo> CREATOR = new Parcelable.Creator<SupplementaryInfo>() {
        @Override
        public SupplementaryInfo createFromParcel(Parcel in) {
            return new SupplementaryInfo();
        }

        @Override
        public SupplementaryInfo[] newArray(int size) {
            return new SupplementaryInfo[size];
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
