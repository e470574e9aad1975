/*
 * Carries eighteen strings for ParcelCreator tag 6, written in declaration order, where second is
 * declared and written ahead of first.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 6, which reads the fields in the order written below. */
public class TextDetails implements Parcelable {
    public static final Parcelable.Creator<TextDetails> CREATOR = new ParcelCreator(6);

    public String second;
    public String first;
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
    public String fourteenth;
    public String fifteenth;
    public String sixteenth;
    public String seventeenth;
    public String eighteenth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // second is the first string in the stream and first the second one; a reader matching by
        // name instead of position would swap the two values.
        dest.writeString(second);
        dest.writeString(first);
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
        dest.writeString(fourteenth);
        dest.writeString(fifteenth);
        dest.writeString(sixteenth);
        dest.writeString(seventeenth);
        // Eighteen writeString calls in all; adding a field means adding its write and its read at
        // the same position.
        dest.writeString(eighteenth);
    }
}
