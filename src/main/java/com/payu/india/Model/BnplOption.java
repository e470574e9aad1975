package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;

/**
 * Built by MultiParcelCreator with kind 18, which reads the fields in the order written below. As a
 * BNPL option of the payment details: its title, bank code and additional charge.
 */
public class BnplOption implements Parcelable {
    public static final Parcelable.Creator<BnplOption> CREATOR = new MultiParcelCreator(18);

    public String title;
    public String bankCode;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String additionalCharge;
    public boolean m;
    public boolean n;
    public String o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bankCode);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(additionalCharge);
        dest.writeByte((byte) (m ? 1 : 0));
        dest.writeByte((byte) (n ? 1 : 0));
        dest.writeString(o);
    }
}
