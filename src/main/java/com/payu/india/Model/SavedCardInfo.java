/*
 * Describes one saved card by token, BIN, type, scheme and label, with a default flag and a raw
 * list of card entries, and flattens it into a Parcel. PayUParcelFactory type 0, set as CREATOR,
 * reads it back through the int constructor in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedCardInfo extends BaseResponse {

    public static final Parcelable.Creator<SavedCardInfo> CREATOR = new PayUParcelFactory(0);

    //Instance variables.
    public String cardToken;
    public String cardBin;
    public String cardType;
    public String cardScheme;
    public String cardLabel;

    public ArrayList cards;

    public boolean isDefault;

    //Constructor
    public SavedCardInfo() {
    }

    // Constructor used when reading from a parcel
    public SavedCardInfo(int i) {
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardToken);
        dest.writeString(cardBin);
        dest.writeString(cardType);
        dest.writeString(cardScheme);
        dest.writeString(cardLabel);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        // The list goes last, after the isDefault byte, and the factory rebuilds its elements with
        // PaymentOption.CREATOR, so each element should be a PaymentOption.
        dest.writeTypedList(cards);
    }

}
