/*
 * Flattens eight strings and then one nested socket payment response into a parcel.
 */
package com.payu.gpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;
import com.payu.socketverification.socket.SocketPaymentResponse;

/** Built by MultiParcelCreator with kind 15, which reads the fields in the order written below. */
public class j implements Parcelable {
    public static final Parcelable.Creator<j> CREATOR = new MultiParcelCreator(15);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
    public SocketPaymentResponse h;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        // i is written before h, in the order the fields are declared.
        dest.writeString(i);
        // writeParcelable puts the class name before the contents and writes a null h as a null
        // marker, so the reader needs a class loader that can find SocketPaymentResponse.
        dest.writeParcelable(h, flags);
    }
}
