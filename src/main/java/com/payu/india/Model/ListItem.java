package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 3, which reads the fields in the order written below. */
public class ListItem implements Parcelable {
    public static final Parcelable.Creator<ListItem> CREATOR = new ParcelCreator(3);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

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
    }
}
