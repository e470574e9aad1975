// Stand-in for androidx.fragment.app.E (a machine-named, merged class): an error; thrown when a switch
// meets a value that no case names, and as the safe-parcel parse error, which names the parcel's
// position and size.
package androidx.fragment.app;

import android.os.Parcel;

public class E extends RuntimeException {
    public E() {
    }

    public E(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
