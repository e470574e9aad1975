/*
 * Carries strings, a number, FlagSettings and two untyped lists, written in declaration order for
 * ParcelCreator tag 4.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 4, which reads the fields in the order written below. */
public class RecordCollection implements Parcelable {
    public static final Parcelable.Creator<RecordCollection> CREATOR = new ParcelCreator(4);

    public String firstText;
    public String secondText;
    public int number;
    public FlagSettings flagSettings;
    public ArrayList stringList;
    public String thirdText;
    public ArrayList records;

    /**
     * The argument is unused; no field is set, so fields start null or 0.
     */
    public RecordCollection(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeInt(number);
        dest.writeParcelable(flagSettings, flags);
        // writeList writes each element with its type tag, so these untyped lists can hold any
        // value the parcel supports.
        dest.writeList(stringList);
        dest.writeString(thirdText);
        dest.writeList(records);
    }
}
