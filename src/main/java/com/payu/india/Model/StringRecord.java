/*
 * Parcelable record of five strings with setters; writeToParcel emits first through fifth, and
 * ParcelCreator code 0 reads them back in that order through the int constructor.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringRecord implements Parcelable {
    public static final Parcelable.Creator<StringRecord> CREATOR = new ParcelCreator(0);
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    public StringRecord() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setSecond(String second) {
        this.second = second;
    }

    public final void setThird(String third) {
        this.third = third;
    }

    public final void setFirst(String first) {
        this.first = first;
    }

    public final void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public final void setFourth(String fourth) {
        this.fourth = fourth;
    }

    /**
     * Any change to this write order must be mirrored in ParcelCreator case 0, since parcel values
     * carry no tags and a reordered write shifts every later read.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
        parcel.writeString(this.third);
        parcel.writeString(this.fourth);
        parcel.writeString(this.fifth);
    }

    // The argument is ignored; used when unparcelling.
    public StringRecord(int i) {
    }
}
