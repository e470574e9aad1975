package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 7, which reads the fields in the order written below. */
public class EntryListPair implements Parcelable {
    public static final Parcelable.Creator<EntryListPair> CREATOR = new ParcelCreator(7);

    public ArrayList<EntryRecord> firstEntries;
    public ArrayList<EntryRecord> secondEntries;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(firstEntries);
        dest.writeTypedList(secondEntries);
    }
}
