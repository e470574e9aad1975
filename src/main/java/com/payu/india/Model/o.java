package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 24, which reads the fields in the order written below. */
public class o implements Parcelable {
    public static final Parcelable.Creator<o> CREATOR = new MultiParcelCreator(24);

    public String a;
    public int c;
    public ArrayList<String> b;
    public int d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(c);
        dest.writeStringList(b);
        dest.writeInt(d);
    }
}
