// Stand-in for Play services' sign-in response with an int, a connection result and an account response (MultiParcelCreator kind 7).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class f implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new MultiParcelCreator(7);

    public final int one;
    public final com.google.android.gms.common.b commonValue;
    public final s internalValue;

    public f(int one, com.google.android.gms.common.b commonValue, s internalValue) {
        this.one = one;
        this.commonValue = commonValue;
        this.internalValue = internalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field 2 is the connection result and field 3 the account response. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, one);
        SafeParcelWriter.writeParcelable(dest, 2, commonValue, flags);
        SafeParcelWriter.writeParcelable(dest, 3, internalValue, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
