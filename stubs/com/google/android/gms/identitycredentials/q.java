// Stand-in for a Play services identity-credentials request with no parcelled fields (MultiParcelCreator kind 3).
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class q implements Parcelable {
    public static final Parcelable.Creator<q> CREATOR = new MultiParcelCreator(3);

    @Override
    public int describeContents() {
        return 0;
    }

    /** An object header with no fields. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
