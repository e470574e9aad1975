// Stand-in for Play services' identity-credentials result that carries a PendingIntent (MultiParcelCreator kind 0).
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class m implements Parcelable {
    public static final Parcelable.Creator<m> CREATOR = new MultiParcelCreator(0);

    public final PendingIntent pendingIntent;

    public m(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, pendingIntent, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
