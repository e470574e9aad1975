package com.payu.custombrowser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/**
 * The custom browser configuration. MultiParcelCreator 13 builds it through the Parcel constructor;
 * it carries no fields of its own.
 */
public class CustomBrowserConfig implements Parcelable {
    public static final Parcelable.Creator<CustomBrowserConfig> CREATOR = new MultiParcelCreator(13);

    public CustomBrowserConfig(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
