// Stand-in for a Play services identity-credentials request with no parcelled fields (MultiParcelCreator kind 1).
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class o implements Parcelable {
    public static final Parcelable.Creator<o> CREATOR = new MultiParcelCreator(1);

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
