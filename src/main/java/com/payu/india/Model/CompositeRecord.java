/*
 * Flattens eight strings followed by two nested parts, a string triple and a tagged text, into a
 * parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Built by ParcelCreator with tag 28, which reads the fields in the order written below. */
public class CompositeRecord implements Parcelable {
    public static final Parcelable.Creator<CompositeRecord> CREATOR = new ParcelCreator(28);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public StringTriple stringTriple;
    public TaggedText taggedText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
        dest.writeString(fifth);
        dest.writeString(sixth);
        dest.writeString(seventh);
        dest.writeString(eighth);
        // Both nested parts go through writeParcelable, so each is prefixed by its class name and
        // a null one leaves only a null marker; the reader takes them in this order, after the
        // eight strings.
        dest.writeParcelable(stringTriple, flags);
        dest.writeParcelable(taggedText, flags);
    }
}
