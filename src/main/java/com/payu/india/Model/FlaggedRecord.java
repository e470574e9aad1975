/*
 * Flattens four strings and a flag pair into a parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.FlagPair;

/** Built by ParcelCreator with tag 25, which reads the fields in the order written below. */
public class FlaggedRecord implements Parcelable {
    public static final Parcelable.Creator<FlaggedRecord> CREATOR = new ParcelCreator(25);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public FlagPair flagPair;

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
        // The flag pair goes last with its class name in front, so the reader needs a class loader
        // that can find FlagPair; a null pair writes only a null marker.
        dest.writeParcelable(flagPair, flags);
    }
}
