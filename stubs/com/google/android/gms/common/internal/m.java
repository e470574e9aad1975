// Stand-in for a Play services parcelable request: one int, written to the parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;

public class m {
    public final int a;

    public m(int a) {
        this.a = a;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
    }
}
