package com.payu.india.Model.adsinformation;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 3, which reads the fields in the order written below. */
public class AdsInfo implements Parcelable {
    public static final Parcelable.Creator<AdsInfo> CREATOR = new PayUParcelFactory(3);

    public String adTitle;
    public String adDescription;
    public String adImageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adTitle);
        dest.writeString(adDescription);
        dest.writeString(adImageUrl);
    }
}
