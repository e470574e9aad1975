/*
 * Carries fourteen strings, one int and a nested TaggedText, written in declaration order for
 * ParcelCreator tag 26.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 26, which reads the fields in the order written below. */
public class ItemInfo implements Parcelable {
    public static final Parcelable.Creator<ItemInfo> CREATOR = new ParcelCreator(26);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
    public int number;
    public String fourteenth;
    public TaggedText taggedText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
        dest.writeString(fifth);
        dest.writeString(sixth);
        dest.writeString(seventh);
        dest.writeString(eighth);
        dest.writeString(ninth);
        dest.writeString(tenth);
        dest.writeString(eleventh);
        dest.writeString(twelfth);
        dest.writeString(thirteenth);
        // The int comes after thirteenth and before fourteenth; the reader must take it at the
        // same spot, or the int and the strings after it are misread.
        dest.writeInt(number);
        dest.writeString(fourteenth);
        // TaggedText goes last, with its class name first; a null value writes only a null marker
        // and reads back as null.
        dest.writeParcelable(taggedText, flags);
    }
}
