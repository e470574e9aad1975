package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The auxiliaryInfo part that AggregateResponse parcels. It carries no fields of its own in the
 * parcel.
 */
public class AuxiliaryInfo implements Parcelable {
    public static final Parcelable.Creator<AuxiliaryInfo> CREATOR = new Parcelable.Creator<AuxiliaryInfo>() {
        @Override
        public AuxiliaryInfo createFromParcel(Parcel in) {
            return new AuxiliaryInfo();
        }

        @Override
        public AuxiliaryInfo[] newArray(int size) {
            return new AuxiliaryInfo[size];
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
