package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 19, which reads the fields in the order written below. */
public class GroupedItems implements Parcelable {
    public static final Parcelable.Creator<GroupedItems> CREATOR = new ParcelCreator(19);

    public ArrayList<ItemGroup> itemGroups;
    public ArrayList<ItemDetails> itemDetailsList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(itemGroups);
        dest.writeTypedList(itemDetailsList);
    }
}
