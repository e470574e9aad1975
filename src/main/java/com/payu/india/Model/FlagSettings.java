/*
 * Flattens thirteen booleans, three string lists, a list of setting entries, a text, a map and a
 * number into a parcel. The values are interleaved in the sequence below rather than grouped by
 * type.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/** Built by ParcelCreator with tag 5, which reads the fields in the order written below. */
public class FlagSettings implements Parcelable {
    public static final Parcelable.Creator<FlagSettings> CREATOR = new ParcelCreator(5);

    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public boolean fifthFlag;
    public ArrayList<String> firstStringList;
    public boolean sixthFlag;
    public boolean seventhFlag;
    public boolean eighthFlag;
    public boolean ninthFlag;
    public boolean tenthFlag;
    public ArrayList<SettingEntry> settingEntries;
    public ArrayList<String> secondStringList;
    public boolean eleventhFlag;
    public boolean twelfthFlag;
    public ArrayList<String> thirdStringList;
    public boolean thirteenthFlag;
    public String text;
    public HashMap map;
    public double numericValue;

    public FlagSettings(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (firstFlag ? 1 : 0));
        dest.writeByte((byte) (secondFlag ? 1 : 0));
        dest.writeByte((byte) (thirdFlag ? 1 : 0));
        dest.writeByte((byte) (fourthFlag ? 1 : 0));
        dest.writeByte((byte) (fifthFlag ? 1 : 0));
        // A null string list is written as a count of -1.
        dest.writeStringList(firstStringList);
        dest.writeByte((byte) (sixthFlag ? 1 : 0));
        dest.writeByte((byte) (seventhFlag ? 1 : 0));
        dest.writeByte((byte) (eighthFlag ? 1 : 0));
        dest.writeByte((byte) (ninthFlag ? 1 : 0));
        dest.writeByte((byte) (tenthFlag ? 1 : 0));
        // Setting entries are written without class names, so the reader has to rebuild them with
        // SettingEntry's own creator.
        dest.writeTypedList(settingEntries);
        dest.writeStringList(secondStringList);
        dest.writeByte((byte) (eleventhFlag ? 1 : 0));
        dest.writeByte((byte) (twelfthFlag ? 1 : 0));
        dest.writeStringList(thirdStringList);
        dest.writeByte((byte) (thirteenthFlag ? 1 : 0));
        dest.writeString(text);
        // The map is Java-serialized whole, so every key and value in it must be Serializable.
        dest.writeSerializable(map);
        // The number is written last, as eight bytes, after the serialized map.
        dest.writeDouble(numericValue);
    }
}
