/*
 * Parcelable description of one selectable option, holding its id, name, position, enabled flag
 * and value.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

/** Built by PayUParcelFactory with code 16, which reads the fields in the order written below. */
public class PaymentHelperOption implements Parcelable {
    public static final Parcelable.Creator<PaymentHelperOption> CREATOR = new PayUParcelFactory(16);

    public String optionId;
    public String optionName;
    public int optionIndex;
    public boolean isOptionEnabled;
    public String optionValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(optionName);
        dest.writeInt(optionIndex);
        // The flag goes as one byte, 1 for true and 0 for false, so the reader must turn the byte
        // back into a boolean at this slot.
        dest.writeByte((byte) (isOptionEnabled ? 1 : 0));
        dest.writeString(optionValue);
    }
}
