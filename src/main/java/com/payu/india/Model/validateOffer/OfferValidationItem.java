/*
 * Flattens one validated offer item for PayUParcelFactory code 8: its transactions as a typed
 * list, the validity flag as one byte, then the payment option and the location as parcelables.
 */
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.india.Model.TransactionDetails;
import com.payu.paymentparamhelper.PaymentHelperLocation;
import com.payu.paymentparamhelper.PaymentHelperOption;

import java.util.ArrayList;

/** Built by PayUParcelFactory with code 8, which reads the fields in the order written below. */
public class OfferValidationItem implements Parcelable {
    public static final Parcelable.Creator<OfferValidationItem> CREATOR = new PayUParcelFactory(8);

    public ArrayList<TransactionDetails> transactions;
    public boolean isValid;
    public PaymentHelperOption paymentOption;
    public PaymentHelperLocation location;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(transactions);
        dest.writeByte((byte) (isValid ? 1 : 0));
        // writeParcelable records the class name before the contents and writes a null value as a
        // null marker; the transactions list carries no class names.
        dest.writeParcelable(paymentOption, flags);
        dest.writeParcelable(location, flags);
    }
}
