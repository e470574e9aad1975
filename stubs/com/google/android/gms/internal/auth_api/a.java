// Stand-in for Play services' sign-in client (a remote process, not rebuilt): its session id.
package com.google.android.gms.internal.auth_api;

public class a {
    public final String l;

    public a(String sessionId) {
        this.l = sessionId;
    }
}
