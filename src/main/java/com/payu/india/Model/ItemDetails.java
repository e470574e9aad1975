/*
 * Carries fifteen strings and one string list, written to a parcel for ParcelCreator tag 18 in
 * declaration order, with the list between ninth and tenth.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 18, which reads the fields in the order written below. */
public class ItemDetails implements Parcelable {
    public static final Parcelable.Creator<ItemDetails> CREATOR = new ParcelCreator(18);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public ArrayList<String> stringList;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
    public String fourteenth;
    public String fifteenth;

    /**
     * The argument is not used and no field is set, so an instance starts with every field null;
     * as the only constructor, it also leaves the class with no no-argument constructor.
     */
    public ItemDetails(int i) {
    }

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
        // The list sits between ninth and tenth in the stream; moving this write without changing
        // the reader shifts every later string by one slot.
        dest.writeStringList(stringList);
        dest.writeString(tenth);
        dest.writeString(eleventh);
        dest.writeString(twelfth);
        dest.writeString(thirteenth);
        dest.writeString(fourteenth);
        dest.writeString(fifteenth);
    }
}
