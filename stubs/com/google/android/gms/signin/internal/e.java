// Stand-in for Play services' sign-in result with a string and a string list (MultiParcelCreator kind 6).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identitycredentials.MultiParcelCreator;

import java.util.ArrayList;

public final class e implements Parcelable {
    public static final Parcelable.Creator<e> CREATOR = new MultiParcelCreator(6);

    public final String string;
    public final ArrayList list;

    public e(String string, ArrayList list) {
        this.string = string;
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field 1 is the list and field 2 the string. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringList(dest, 1, list);
        SafeParcelWriter.writeString(dest, 2, string);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
