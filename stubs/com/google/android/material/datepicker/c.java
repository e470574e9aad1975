// Stand-in for Material's date-picker validator of dates from a point in time, parcelled as one long (MultiParcelCreator kind 9).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class c implements Parcelable {
    public static final Parcelable.Creator<c> CREATOR = new MultiParcelCreator(9);

    public final long point;

    public c(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
