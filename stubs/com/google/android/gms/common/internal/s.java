// Stand-in for Play services' parcelable account response, read inside MultiParcelCreator kind 7; it carries no fields here: it
// writes an empty safe-parcel object, which the reader of kind 7 passes over by its field size.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class s implements Parcelable {
    public static final Parcelable.Creator<s> CREATOR = new Parcelable.Creator<s>() {
        @Override
        public s createFromParcel(Parcel in) {
            return new s();
        }

        @Override
        public s[] newArray(int size) {
            return new s[size];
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
