package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 12, which reads the fields in the order written below. */
public class LabelTriple implements Parcelable {
    public static final Parcelable.Creator<LabelTriple> CREATOR = new ParcelCreator(12);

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
