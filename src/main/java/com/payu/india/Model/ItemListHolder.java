/*
 * Parcelable pair of lists, a string list and an item list, written strings first then items;
 * ParcelCreator code 2 reads them back in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListHolder implements Parcelable {
    public static final Parcelable.Creator<ItemListHolder> CREATOR = new ParcelCreator(2);
    public ArrayList items;
    public ArrayList strings;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.items);
    }
}
