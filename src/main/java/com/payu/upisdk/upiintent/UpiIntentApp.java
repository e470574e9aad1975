package com.payu.upisdk.upiintent;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 28, which reads the fields in the order written below. */
public class UpiIntentApp implements Parcelable {
    public static final Parcelable.Creator<UpiIntentApp> CREATOR = new PayUParcelFactory(28);

    public String appName;
    public String packageName;
    public String iconUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(iconUrl);
    }
}
