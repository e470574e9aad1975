// Stand-in for a Play Core parcelable that reads itself from the parcel; it carries no fields here (MultiParcelCreator kind 11).
package com.google.android.play.core.hsdp.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class a implements Parcelable {
    public static final Parcelable.Creator<a> CREATOR = new MultiParcelCreator(11);

    public a(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
