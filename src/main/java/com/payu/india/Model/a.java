package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/**
 * A result wrapper, built by MultiParcelCreator with kind 16: the class name of b comes first so
 * that the reader can load it, then a, b and c.
 */
public class a implements Parcelable {
    public static final Parcelable.Creator<a> CREATOR = new MultiParcelCreator(16);

    public U a;
    public Parcelable b;
    public int c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b == null ? Object.class.getName() : b.getClass().getName());
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeInt(c);
    }
}
