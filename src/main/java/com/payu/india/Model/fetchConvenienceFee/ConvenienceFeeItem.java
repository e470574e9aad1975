package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.PayUParcelFactory;

import java.io.Serializable;

/**
 * Built by PayUParcelFactory with code 5, which reads the fields in the order written below.
 * Serializable too, as ConvenienceFeeResponse sends its fee maps serialized.
 */
public class ConvenienceFeeItem implements Parcelable, Serializable {
    public static final Parcelable.Creator<ConvenienceFeeItem> CREATOR = new PayUParcelFactory(5);

    public String itemId;
    public String itemName;
    public double minValue;
    public double maxValue;
    public String itemType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeDouble(minValue);
        dest.writeDouble(maxValue);
        dest.writeString(itemType);
    }
}
