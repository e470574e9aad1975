package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 14, which reads the fields in the order written below. */
public class EntryRecord implements Parcelable {
    public static final Parcelable.Creator<EntryRecord> CREATOR = new ParcelCreator(14);

    public String first;
    public String second;
    public String third;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
    }
}
