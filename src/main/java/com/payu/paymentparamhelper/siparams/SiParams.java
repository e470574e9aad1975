package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;
import com.payu.paymentparamhelper.siparams.enums.SiType;

/** Built by PayUParcelFactory with code 19, which reads the fields in the order written below. */
public class SiParams implements Parcelable {
    public static final Parcelable.Creator<SiParams> CREATOR = new PayUParcelFactory(19);

    public String siId;
    public String siName;
    public String siDescription;
    public SiType siType;
    public String siReference;
    /** The card's category and its type, for a saved card's mandate; not parcelled. */
    private String cardCategory;
    private String cardType;

    public String getCardCategory() { return cardCategory; }
    public void setCardCategory(String cardCategory) { this.cardCategory = cardCategory; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siId);
        dest.writeString(siName);
        dest.writeString(siDescription);
        dest.writeString(siType.name());
        dest.writeString(siReference);
    }
}
