/*
 * Carries six strings, two flags, a list of ItemDetails and a list of strings, written for
 * ParcelCreator tag 13; secondText is declared and written before firstText.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Built by ParcelCreator with tag 13, which reads the fields in the order written below. */
public class OptionEntry implements Parcelable {
    public static final Parcelable.Creator<OptionEntry> CREATOR = new ParcelCreator(13);

    public String secondText;
    public String firstText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public boolean firstFlag;
    public ArrayList<ItemDetails> itemDetailsList;
    public ArrayList<String> stringList;
    public boolean secondFlag;
    public String sixthText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // secondText goes first and firstText second; the reader follows this position, not the
        // names.
        dest.writeString(secondText);
        dest.writeString(firstText);
        dest.writeString(thirdText);
        dest.writeString(fourthText);
        dest.writeString(fifthText);
        dest.writeByte((byte) (firstFlag ? 1 : 0));
        // The typed list writes each ItemDetails through its own writeToParcel, while the string
        // list that follows writes raw strings.
        dest.writeTypedList(itemDetailsList);
        dest.writeStringList(stringList);
        dest.writeByte((byte) (secondFlag ? 1 : 0));
        dest.writeString(sixthText);
    }
}
