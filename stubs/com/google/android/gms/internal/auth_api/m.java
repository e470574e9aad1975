// Stand-in for Play services' parcel helper (a remote process, not rebuilt): a nullable parcelable written with its presence flag.
package com.google.android.gms.internal.auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class m {
    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
