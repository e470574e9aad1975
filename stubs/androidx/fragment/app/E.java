// Stand-in for a merged, machine-named androidx class; here only its role as the safe-parcel parse error, which names the parcel's position and size.
package androidx.fragment.app;

import android.os.Parcel;

public class E extends RuntimeException {
    public E(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
