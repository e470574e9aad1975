package com.payu.india.Model.Olw;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelCreator;

/** Built by ParcelCreator with tag 10, which reads the fields in the order written below. */
public class FlagPair implements Parcelable {
    public static final Parcelable.Creator<FlagPair> CREATOR = new ParcelCreator(10);

    public boolean firstFlag;
    public boolean secondFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (firstFlag ? 1 : 0));
        dest.writeByte((byte) (secondFlag ? 1 : 0));
    }
}
