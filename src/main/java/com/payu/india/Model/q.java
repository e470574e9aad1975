package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 26, which reads the fields in the order written below. */
public class q implements Parcelable {
    public static final Parcelable.Creator<q> CREATOR = new MultiParcelCreator(26);

    public ArrayList<com.payu.india.Model.OfferDetails> a;
    public ArrayList<com.payu.india.Model.OfferDetails> b;
    public ArrayList<com.payu.india.Model.OfferDetails> c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
        dest.writeTypedList(b);
        dest.writeTypedList(c);
    }
}
