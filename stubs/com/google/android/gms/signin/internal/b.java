// Stand-in for Play services' sign-in result with two ints and an Intent (MultiParcelCreator kind 5).
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class b implements Parcelable {
    public static final Parcelable.Creator<b> CREATOR = new MultiParcelCreator(5);

    public final int one;
    public final int two;
    public final Intent intent;

    public b(int one, int two, Intent intent) {
        this.one = one;
        this.two = two;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, one);
        SafeParcelWriter.writeInt(dest, 2, two);
        SafeParcelWriter.writeParcelable(dest, 3, intent, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
