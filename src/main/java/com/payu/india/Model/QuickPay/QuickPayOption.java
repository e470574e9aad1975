/*
 * Carries six strings and three flags for ParcelCreator tag 22: five strings, the flags, then the
 * sixth string, in declaration order.
 */
package com.payu.india.Model.QuickPay;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelCreator;

/** Built by ParcelCreator with tag 22, which reads the fields in the order written below. */
public class QuickPayOption implements Parcelable {
    public static final Parcelable.Creator<QuickPayOption> CREATOR = new ParcelCreator(22);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public String sixthText;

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
        // The three flags take one byte each, 1 for true and 0 for false, in the order first,
        // second, third; swapping two writes swaps the values read back.
        dest.writeByte((byte) (firstFlag ? 1 : 0));
        dest.writeByte((byte) (secondFlag ? 1 : 0));
        dest.writeByte((byte) (thirdFlag ? 1 : 0));
        dest.writeString(sixthText);
    }
}
