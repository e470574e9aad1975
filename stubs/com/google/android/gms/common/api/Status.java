// Stand-in for Play services' call status (a remote process, not rebuilt).
package com.google.android.gms.common.api;

public class Status {
    public final int a;

    public Status(int code) {
        this.a = code;
    }
}
