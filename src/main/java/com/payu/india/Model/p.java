/*
 * Writes the twelve fields for MultiParcelCreator kind 25; the parcel order is the order of these
 * writes, which differs from the declaration order (e before d, h after k).
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 25, which reads the fields in the order written below. */
public class p implements Parcelable {
    public static final Parcelable.Creator<p> CREATOR = new MultiParcelCreator(25);

    public String e;
    public String d;
    public String f;
    public String g;
    public String i;
    public String j;
    public String k;
    public String h;
    public ArrayList<H> l;
    public boolean m;
    public String n;
    public ArrayList<String> o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(e);
        dest.writeString(d);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(h);
        // Elements of l go through their own writeToParcel without class names, so the reader must
        // already know their type; m follows as one byte, 1 for true and 0 for false.
        dest.writeTypedList(l);
        dest.writeByte((byte) (m ? 1 : 0));
        dest.writeString(n);
        dest.writeStringList(o);
    }
}
