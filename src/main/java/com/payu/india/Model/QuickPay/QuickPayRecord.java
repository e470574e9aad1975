/*
 * Carries nine strings and one flag for ParcelCreator tag 23, written in declaration order with
 * the flag after the sixth string.
 */
package com.payu.india.Model.QuickPay;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelCreator;

/** Built by ParcelCreator with tag 23, which reads the fields in the order written below. */
public class QuickPayRecord implements Parcelable {
    public static final Parcelable.Creator<QuickPayRecord> CREATOR = new ParcelCreator(23);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public boolean flag;
    public String seventhText;
    public String eighthText;
    public String ninthText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstText);
        dest.writeString(secondText);
        dest.writeString(thirdText);
        dest.writeString(fourthText);
        dest.writeString(fifthText);
        dest.writeString(sixthText);
        // The flag is one byte, 1 or 0, between sixthText and seventhText; the reader must take a
        // byte at this spot or every later string is misaligned.
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeString(seventhText);
        dest.writeString(eighthText);
        dest.writeString(ninthText);
    }
}
