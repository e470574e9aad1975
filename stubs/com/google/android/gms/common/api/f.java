// Stand-in for Play services' API feature (a remote process, not rebuilt): name and version.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class f implements Parcelable {
    public final String a;

    public final long b;

    public f(String name, long version) {
        this.a = name;
        this.b = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeLong(b);
    }

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel source) {
            return new f(source.readString(), source.readLong());
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };
}
