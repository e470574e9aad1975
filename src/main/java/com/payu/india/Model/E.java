package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The second part of the summary that MultiParcelCreator kind 20 reads. It carries no fields of its
 * own in the parcel.
 */
public class E implements Parcelable {
    public static final Parcelable.Creator<E> CREATOR = new Parcelable.Creator<E>() {
        @Override
        public E createFromParcel(Parcel in) {
            return new E();
        }

        @Override
        public E[] newArray(int size) {
            return new E[size];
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
