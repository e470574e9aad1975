// Stand-in for Material's date-picker month (a year and a month), parcelled as two ints (MultiParcelCreator kind 10).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

public final class l implements Parcelable {
    public static final Parcelable.Creator<l> CREATOR = new MultiParcelCreator(10);

    public final int year;
    public final int month;

    private l(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static l b(int year, int month) {
        return new l(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
