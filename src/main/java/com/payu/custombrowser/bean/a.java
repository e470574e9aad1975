package com.payu.custombrowser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/** Built by MultiParcelCreator with kind 14, which reads the fields in the order written below. */
public class a implements Parcelable {
    public static final Parcelable.Creator<a> CREATOR = new MultiParcelCreator(14);

    public String a;
    public String b;
    public String c;
    public String d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }
}
