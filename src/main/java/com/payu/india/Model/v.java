/*
 * Writes the ten strings a through j for MultiParcelCreator kind 29, in this order; each may be
 * null, and a null string is written as a length of -1, which keeps it distinct from an empty
 * string.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/** Built by MultiParcelCreator with kind 29, which reads the fields in the order written below. */
public class v implements Parcelable {
    public static final Parcelable.Creator<v> CREATOR = new MultiParcelCreator(29);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;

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
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
    }
}
