package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 8, which reads the fields in the order written below. */
public class TaggedText implements Parcelable {
    public static final Parcelable.Creator<TaggedText> CREATOR = new ParcelCreator(8);

    public String first;
    public String second;
    public String third;
    public boolean flag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeByte((byte) (flag ? 1 : 0));
    }
}
