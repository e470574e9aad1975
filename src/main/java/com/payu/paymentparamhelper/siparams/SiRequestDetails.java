/*
 * Parcelable standing-instruction request that nests a plan and its instruction params between its
 * own strings and flag.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 20, which reads the fields in the order written below. */
public class SiRequestDetails implements Parcelable {
    public static final Parcelable.Creator<SiRequestDetails> CREATOR = new PayUParcelFactory(20);

    public String requestId;
    public String requestVersion;
    public boolean isRecurring;
    public SiPlanInfo planInfo;
    public SiParams siParams;
    public String requestStartDate;
    public String requestEndDate;

    /**
     * The argument is unused, and all fields start at their Java defaults.
     */
    public SiRequestDetails(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeString(requestVersion);
        dest.writeByte((byte) (isRecurring ? 1 : 0));
        // writeParcelable writes the nested object's class name and then its contents, or only a
        // null name when the field is null, so either nested value may be absent.
        dest.writeParcelable(planInfo, flags);
        dest.writeParcelable(siParams, flags);
        dest.writeString(requestStartDate);
        dest.writeString(requestEndDate);
    }
}
