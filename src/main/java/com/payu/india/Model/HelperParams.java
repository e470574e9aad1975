/*
 * Holds a payment helper option, a list of parameter entries and a location, and writes them to a
 * parcel in that fixed order for ParcelCreator tag 24 to read back.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.PaymentHelperLocation;
import com.payu.paymentparamhelper.PaymentHelperOption;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 24, which reads the fields in the order written below. */
public class HelperParams implements Parcelable {
    public static final Parcelable.Creator<HelperParams> CREATOR = new ParcelCreator(24);

    public PaymentHelperOption option;
    public ArrayList<ParamEntry> paramEntries;
    public PaymentHelperLocation location;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with their class name, and a null one as a null marker,
        // so option and location may be null.
        dest.writeParcelable(option, flags);
        dest.writeTypedList(paramEntries);
        dest.writeParcelable(location, flags);
    }
}
