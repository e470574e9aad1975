package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/**
 * A wrapper of a parcelable value of any class, built by MultiParcelCreator with kind 16: the class
 * name of value comes first so that the reader can load it, then a, value and c.
 */
public class ParcelableWrapper implements Parcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new MultiParcelCreator(16);

    public U a;
    public Parcelable value;
    public int c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value == null ? Object.class.getName() : value.getClass().getName());
        dest.writeParcelable(a, flags);
        dest.writeParcelable(value, flags);
        dest.writeInt(c);
    }
}
