// Stand-in for Material's date-picker calendar constraints: start, end, validator and opening month (MultiParcelCreator kind 8).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class b implements Parcelable {
    public static final Parcelable.Creator<b> CREATOR = new MultiParcelCreator(8);

    public final l start;
    public final l end;
    public final c validator;
    public final l openAt;

    public b(l start, l end, c validator, l openAt) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The start, end and opening months, then the validator, in the order kind 8 reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(openAt, 0);
        dest.writeParcelable(validator, 0);
    }
}
