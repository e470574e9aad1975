/*
 * Carries forty-eight strings and writes them to a parcel one after another, in declaration order,
 * for ParcelCreator tag 29. Nothing but position ties a written string to its field, so writer and
 * reader must list the fields in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 29, which reads the fields in the order written below. */
public class TextBundle implements Parcelable {
    public static final Parcelable.Creator<TextBundle> CREATOR = new ParcelCreator(29);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
    public String fourteenth;
    public String fifteenth;
    public String sixteenth;
    public String seventeenth;
    public String eighteenth;
    public String nineteenth;
    public String twentieth;
    public String twentyFirst;
    public String twentySecond;
    public String twentyThird;
    public String twentyFourth;
    public String twentyFifth;
    public String twentySixth;
    public String twentySeventh;
    public String twentyEighth;
    public String twentyNinth;
    public String thirtieth;
    public String thirtyFirst;
    public String thirtySecond;
    public String thirtyThird;
    public String thirtyFourth;
    public String thirtyFifth;
    public String thirtySixth;
    public String thirtySeventh;
    public String thirtyEighth;
    public String thirtyNinth;
    public String fortieth;
    public String fortyFirst;
    public String fortySecond;
    public String fortyThird;
    public String fortyFourth;
    public String fortyFifth;
    public String fortySixth;
    public String fortySeventh;
    public String fortyEighth;

    /**
     * The argument is not read and no field is set, so all forty-eight strings start null; as the
     * only constructor, it leaves the class with no no-argument constructor.
     */
    public TextBundle(int i) {
    }

    /**
     * Returns 0: none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString stores its value, null included, so a null field reads back as null
        // rather than an empty string.
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
        dest.writeString(fifth);
        dest.writeString(sixth);
        dest.writeString(seventh);
        dest.writeString(eighth);
        dest.writeString(ninth);
        dest.writeString(tenth);
        dest.writeString(eleventh);
        dest.writeString(twelfth);
        dest.writeString(thirteenth);
        dest.writeString(fourteenth);
        dest.writeString(fifteenth);
        dest.writeString(sixteenth);
        dest.writeString(seventeenth);
        dest.writeString(eighteenth);
        dest.writeString(nineteenth);
        dest.writeString(twentieth);
        dest.writeString(twentyFirst);
        dest.writeString(twentySecond);
        dest.writeString(twentyThird);
        // Example: if a value were written here but not read, twentyFifth would receive it and
        // every field after it would be shifted by one, down to fortyEighth.
        dest.writeString(twentyFourth);
        dest.writeString(twentyFifth);
        dest.writeString(twentySixth);
        dest.writeString(twentySeventh);
        dest.writeString(twentyEighth);
        dest.writeString(twentyNinth);
        dest.writeString(thirtieth);
        dest.writeString(thirtyFirst);
        dest.writeString(thirtySecond);
        dest.writeString(thirtyThird);
        dest.writeString(thirtyFourth);
        dest.writeString(thirtyFifth);
        dest.writeString(thirtySixth);
        dest.writeString(thirtySeventh);
        dest.writeString(thirtyEighth);
        dest.writeString(thirtyNinth);
        dest.writeString(fortieth);
        dest.writeString(fortyFirst);
        dest.writeString(fortySecond);
        dest.writeString(fortyThird);
        dest.writeString(fortyFourth);
        dest.writeString(fortyFifth);
        dest.writeString(fortySixth);
        dest.writeString(fortySeventh);
        // fortyEighth is the last value written, so anything the parcel holds after it belongs to
        // whatever the caller writes next.
        dest.writeString(fortyEighth);
    }
}
