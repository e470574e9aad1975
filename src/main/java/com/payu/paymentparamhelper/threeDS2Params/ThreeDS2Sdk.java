package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

import java.util.ArrayList;

/** Built by PayUParcelFactory with code 22, which reads the fields in the order written below. */
public class ThreeDS2Sdk implements Parcelable {
    public static final Parcelable.Creator<ThreeDS2Sdk> CREATOR = new PayUParcelFactory(22);

    public String sdkAppId;
    public ArrayList<String> sdkSupportedVersions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkAppId);
        dest.writeStringList(sdkSupportedVersions);
    }
}
