// Stand-in for Play services' base client (a remote process, not rebuilt): disconnecting with a reason.
package com.google.android.gms.common.internal;

public class e implements com.google.android.gms.common.api.c {
    public String disconnectReason;

    public void f(String reason) {
        disconnectReason = reason;
    }
}
