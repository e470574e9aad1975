/*
 * Parcelable holder of four text fields about the SDK, the merchant key, the app name and the
 * environment. Any of them may be null, because writeString carries a null across and the reader
 * gets null back, so no field needs a default before parcelling.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 11, which reads the fields in the order written below. */
public class PaymentHelperInfo implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperInfo> CREATOR = new PayUParcelFactory(11);

    public String sdkVersion;
    public String merchantKey;
    public String appName;
    public String environment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkVersion);
        dest.writeString(merchantKey);
        dest.writeString(appName);
        dest.writeString(environment);
    }
}
