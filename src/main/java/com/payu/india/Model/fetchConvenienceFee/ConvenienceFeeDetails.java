package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Built by PayUParcelFactory with code 6, which reads the fields in the order written below.
 * Serializable too, as ConvenienceFeeResponse sends its fee maps serialized.
 */
public class ConvenienceFeeDetails implements Parcelable, Serializable {
    public static final Parcelable.Creator<ConvenienceFeeDetails> CREATOR = new PayUParcelFactory(6);

    public String paymentMode;
    public String bankCode;
    public String feeText;
    public ArrayList<ConvenienceFeeItem> feeItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMode);
        dest.writeString(bankCode);
        dest.writeString(feeText);
        dest.writeTypedList(feeItems);
    }
}
