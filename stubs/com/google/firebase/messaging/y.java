// Stand-in for Firebase Messaging's message that wraps its data Bundle (MultiParcelCreator kind 12).
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class y implements Parcelable {
    public static final Parcelable.Creator<y> CREATOR = new MultiParcelCreator(12);

    public final Bundle bundle;

    public y(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The bundle is field 2. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
