package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 21, which reads the fields in the order written below. */
public class ItemGroup implements Parcelable {
    public static final Parcelable.Creator<ItemGroup> CREATOR = new ParcelCreator(21);

    public ItemInfo itemInfo;
    public ArrayList<ItemDetails> itemDetailsList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(itemInfo, flags);
        dest.writeTypedList(itemDetailsList);
    }
}
