// Stand-in for Play services' ApiException (not rebuilt): the status in a.
package com.google.android.gms.common.api;

public class e extends Exception {
    public final Status a;

    public e(Status status) {
        super(status.a + ": ");
        this.a = status;
    }
}
