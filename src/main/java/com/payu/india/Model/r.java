package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/**
 * Built by MultiParcelCreator with kind 27: the Parcel constructor's part (none), then B, C and D.
 */
public class r implements Parcelable {
    public static final Parcelable.Creator<r> CREATOR = new MultiParcelCreator(27);

    public String B;
    public boolean C;
    public boolean D;

    public r(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(B);
        dest.writeByte((byte) (C ? 1 : 0));
        dest.writeByte((byte) (D ? 1 : 0));
    }
}
