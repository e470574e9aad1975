package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/** Built by MultiParcelCreator with kind 20, which reads the fields in the order written below. */
public class g implements Parcelable {
    public static final Parcelable.Creator<g> CREATOR = new MultiParcelCreator(20);

    public OfferListPair a;
    public E b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
    }
}
