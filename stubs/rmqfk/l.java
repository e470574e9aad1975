// Stand-in for the PhonePe SDK's context object (a host SDK, not rebuilt): the app's package name.
package rmqfk;

import android.os.Parcel;
import android.os.Parcelable;

public final class l implements Parcelable {
    public final String a;

    public l() {
        this.a = sdkcore.Container.context == null ? null : sdkcore.Container.context.getPackageName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<l> CREATOR = new Creator<l>() {
        @Override
        public l createFromParcel(Parcel in) {
            return new l();
        }

        @Override
        public l[] newArray(int size) {
            return new l[size];
        }
    };
}
