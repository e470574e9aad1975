package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the list that MultiParcelCreator kind 25 reads. It carries no fields of its own in
 * the parcel.
 */
public class H implements Parcelable {
    public static final Parcelable.Creator<H> CREATOR = new Parcelable.Creator<H>() {
        @Override
        public H createFromParcel(Parcel in) {
            return new H();
        }

        @Override
        public H[] newArray(int size) {
            return new H[size];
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
