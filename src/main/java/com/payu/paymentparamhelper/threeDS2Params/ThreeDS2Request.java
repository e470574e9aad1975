/*
 * Parcelable 3-D Secure 2 request, made of five identifying strings followed by nested billing and
 * SDK details.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 24, which reads the fields in the order written below. */
public class ThreeDS2Request implements Parcelable {
    public static final Parcelable.Creator<ThreeDS2Request> CREATOR = new PayUParcelFactory(24);

    public String requestId;
    public String requestType;
    public String requestVersion;
    public String requestTime;
    public String requestChannel;
    public ThreeDS2Billing billing;
    public ThreeDS2Sdk sdk;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeString(requestType);
        dest.writeString(requestVersion);
        dest.writeString(requestTime);
        dest.writeString(requestChannel);
        // Each nested part is written as its class name followed by its fields, and a null billing
        // or sdk is written as a null name, so the reader gets null back rather than an empty
        // object.
        dest.writeParcelable(billing, flags);
        dest.writeParcelable(sdk, flags);
    }
}
