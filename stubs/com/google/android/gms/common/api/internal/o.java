// Stand-in for Play services' API client connection (a remote process, not rebuilt): its client.
package com.google.android.gms.common.api.internal;

public class o {
    public final com.google.android.gms.common.api.c b_2;

    public o(com.google.android.gms.common.api.c client) {
        this.b_2 = client;
    }
}
