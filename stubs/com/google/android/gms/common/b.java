// Stand-in for Play services' parcelable connection result, read inside MultiParcelCreator kind 7; it carries no fields here: it
// writes an empty safe-parcel object, which the reader of kind 7 passes over by its field size.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class b implements Parcelable {
    public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b();
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
