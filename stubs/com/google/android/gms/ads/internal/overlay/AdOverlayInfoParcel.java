// Stand-in for Mobile Ads' overlay description (an ad service, not rebuilt): what to show and the callbacks around it.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public IntentInfo a_2;

    public Listener b_2;

    public Object c;

    public Host d;

    public Object i;

    public int k;

    public Version m = new Version();

    public Object q;

    public Listener u;

    public static class IntentInfo {
        public Intent i;

        public boolean j;
    }

    public interface Listener {
        void v0();

        void w0();
    }

    public interface Host {
        Activity h();
    }

    public static class Version {
        public boolean d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only k in this stub, so the other fields don't survive a parcel, unlike the real
     * class, which writes them too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(k);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel source) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.k = source.readInt();
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
