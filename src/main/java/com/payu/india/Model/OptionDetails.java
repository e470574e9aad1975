/*
 * Carries ten strings, a flag, a list of ItemDetails, an optional Boolean and an eleventh string,
 * written in declaration order for ParcelCreator tag 11.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 11, which reads the fields in the order written below. */
public class OptionDetails implements Parcelable {
    public static final Parcelable.Creator<OptionDetails> CREATOR = new ParcelCreator(11);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public String ninthText;
    public String tenthText;
    public boolean flag;
    public ArrayList<ItemDetails> itemDetailsList;
    public Boolean optionalFlag;
    public String eleventhText;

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
        dest.writeString(seventhText);
        dest.writeString(eighthText);
        dest.writeString(ninthText);
        dest.writeString(tenthText);
        // A boolean takes one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeTypedList(itemDetailsList);
        // The nullable Boolean is packed into one byte with three states: null gives 0, true 1,
        // false 2, so the reader must map 2, not 0, back to false.
        dest.writeByte((byte) (optionalFlag == null ? 0 : optionalFlag ? 1 : 2));
        dest.writeString(eleventhText);
    }
}
