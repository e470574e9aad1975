package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The first value (a) of the ParcelableWrapper that MultiParcelCreator kind 16 reads. It carries no
 * fields of its own in the parcel.
 */
public class U implements Parcelable {
    public static final Parcelable.Creator<U> CREATOR = new Parcelable.Creator<U>() {
        @Override
        public U createFromParcel(Parcel in) {
            return new U();
        }

        @Override
        public U[] newArray(int size) {
            return new U[size];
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
