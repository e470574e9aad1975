/*
 * Writes two typed lists and two flag bytes for MultiParcelCreator kind 28; each r in a adds its B
 * string and two flag bytes, while V writes nothing, so b carries only its list framing.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

/** Built by MultiParcelCreator with kind 28, which reads the fields in the order written below. */
public class s implements Parcelable {
    public static final Parcelable.Creator<s> CREATOR = new MultiParcelCreator(28);

    public ArrayList<com.payu.india.Model.r> a;
    public ArrayList<V> b;
    public boolean c;
    public boolean d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
        dest.writeTypedList(b);
        dest.writeByte((byte) (c ? 1 : 0));
        dest.writeByte((byte) (d ? 1 : 0));
    }
}
