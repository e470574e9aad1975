package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the settingEntries list that FlagSettings parcels. It carries no fields of its own in
 * the parcel.
 */
public class SettingEntry implements Parcelable {
    public static final Parcelable.Creator<SettingEntry> CREATOR = new Parcelable.Creator<SettingEntry>() {
        @Override
        public SettingEntry createFromParcel(Parcel in) {
            return new SettingEntry();
        }

        @Override
        public SettingEntry[] newArray(int size) {
            return new SettingEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
