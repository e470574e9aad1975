/*
 * Records one transaction's ids, bank reference, amount, product info, success and pending flags,
 * error text and code, refund and duplicate markers and an optional location, and flattens them
 * into a Parcel. PayUParcelFactory type 2, set as CREATOR, rebuilds it by calling the Parcel
 * constructor and then reading the eleven plain fields and the location in write order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransactionDetails extends BaseTransactionResponse {

    public static final Parcelable.Creator<TransactionDetails> CREATOR = new PayUParcelFactory(2);

    public String paymentId;
    public String orderId;
    public String bankRefNum;
    public double amount;
    public String productInfo;
    public boolean isSuccessful;
    public boolean isPending;
    public String errorMessage;
    public String errorCode;
    public boolean isRefund;
    public boolean isDuplicate;
    public ZonedGeoLocation geoLocation;

    public TransactionDetails() {
    }

    /**
     * This constructor only forwards the parcel to the BaseTransactionResponse constructor, and
     * the factory fills this class's fields afterwards.
     */
    public TransactionDetails(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
        dest.writeString(orderId);
        dest.writeString(bankRefNum);
        dest.writeDouble(amount);
        dest.writeString(productInfo);
        dest.writeByte((byte) (isSuccessful ? 1 : 0));
        dest.writeByte((byte) (isPending ? 1 : 0));
        dest.writeString(errorMessage);
        dest.writeString(errorCode);
        dest.writeByte((byte) (isRefund ? 1 : 0));
        dest.writeByte((byte) (isDuplicate ? 1 : 0));
        // geoLocation is declared as ZonedGeoLocation and may be null; in that case
        // writeParcelable writes a null marker, which the factory reads back as null.
        dest.writeParcelable(geoLocation, flags);
    }

}
