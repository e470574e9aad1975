package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 15, which reads the fields in the order written below. */
public class NumberedRecord implements Parcelable {
    public static final Parcelable.Creator<NumberedRecord> CREATOR = new ParcelCreator(15);

    public String first;
    public String second;
    public long number;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeLong(number);
    }
}
