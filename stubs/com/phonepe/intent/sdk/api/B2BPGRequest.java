// Stand-in for the PhonePe SDK's payment request (a host SDK, not rebuilt): the encoded request and its checksum.
package com.phonepe.intent.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class B2BPGRequest implements Parcelable {
    public final String a;

    public final String b;

    public B2BPGRequest(String data, String checksum) {
        this.a = data;
        this.b = checksum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }

    public static final Creator<B2BPGRequest> CREATOR = new Creator<B2BPGRequest>() {
        @Override
        public B2BPGRequest createFromParcel(Parcel in) {
            return new B2BPGRequest(in.readString(), in.readString());
        }

        @Override
        public B2BPGRequest[] newArray(int size) {
            return new B2BPGRequest[size];
        }
    };
}
