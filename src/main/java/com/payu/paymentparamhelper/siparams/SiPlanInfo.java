/*
 * Parcelable plan of a standing instruction, holding an amount, descriptive strings, three enum
 * states, an end date and two flags.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.paymentparamhelper.siparams.enums.SiBillingCycle;
import com.payu.paymentparamhelper.siparams.enums.SiPlanType;
import com.payu.paymentparamhelper.siparams.enums.SiStatus;

/** Built by PayUParcelFactory with code 21, which reads the fields in the order written below. */
public class SiPlanInfo implements Parcelable {
    public static final Parcelable.Creator<SiPlanInfo> CREATOR = new PayUParcelFactory(21);

    public int planAmount;
    public String planName;
    public String currency;
    public String planDescription;
    public String planId;
    public String planCode;
    public SiPlanType planType;
    public SiBillingCycle billingCycle;
    public SiStatus status;
    public String planEndDate;
    public boolean isActive;
    public boolean isTrialAvailable;

    /**
     * The int argument is ignored, and every field keeps its Java default (0, null or false) until
     * it is set.
     */
    public SiPlanInfo(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(planAmount);
        dest.writeString(planName);
        dest.writeString(currency);
        dest.writeString(planDescription);
        dest.writeString(planId);
        dest.writeString(planCode);
        // Enums travel as their name() strings, so planType, billingCycle and status must all be
        // set before writing, and the reader maps each name back to its constant, for example
        // "MONTHLY" to SiBillingCycle.MONTHLY.
        dest.writeString(planType.name());
        dest.writeString(billingCycle.name());
        dest.writeString(status.name());
        dest.writeString(planEndDate);
        // The flags go as ints, 1 for true and 0 for false; for example, isActive true and
        // isTrialAvailable false write 1 and then 0.
        dest.writeInt(isActive ? 1 : 0);
        dest.writeInt(isTrialAvailable ? 1 : 0);
    }
}
