// Stand-in for the PhonePe SDK's object factory (a host SDK, not rebuilt): the SDK's service container,
// handed to the SDK's screens in a bundle.
package jmjou;

import android.os.Parcel;
import android.os.Parcelable;

import sdkcore.Container;

public class e extends Container implements Parcelable, com.phonepe.intent.sdk.api.PhonePe.ObjectFactory {
    public static Object a(String key) {
        return lookup(key);
    }

    /** The service of the given class, made on first use when it has a public no-argument constructor. */
    @Override
    public Object c(Class<?> type) {
        Object service = get(type);
        if (service == null) {
            try {
                service = type.getConstructor().newInstance();
                services.put(type, service);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<e> CREATOR = new Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e();
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
}
