package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 16, which reads the fields in the order written below. */
public class IndexedRecord implements Parcelable {
    public static final Parcelable.Creator<IndexedRecord> CREATOR = new ParcelCreator(16);

    public String text;
    public int firstNumber;
    public int secondNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(firstNumber);
        dest.writeInt(secondNumber);
    }
}
