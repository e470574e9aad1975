package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element of the second list that MultiParcelCreator kind 28 reads. It carries no fields of its
 * own in the parcel.
 */
public class V implements Parcelable {
    public static final Parcelable.Creator<V> CREATOR = new Parcelable.Creator<V>() {
        @Override
        public V createFromParcel(Parcel in) {
            return new V();
        }

        @Override
        public V[] newArray(int size) {
            return new V[size];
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
