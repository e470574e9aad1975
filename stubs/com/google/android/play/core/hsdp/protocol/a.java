// Stand-in for a Play Core parcelable that reads itself from the parcel; it carries no fields here (MultiParcelCreator kind 11).
package com.google.android.play.core.hsdp.protocol;

import android.os.Parcel;

public final class a {
    public a(Parcel parcel) {
    }
}
