// Stand-in for Play services' sign-in client connection (a remote process, not rebuilt): the bound service.
package com.google.android.gms.internal.auth_api;

import android.os.IInterface;

public interface d {
    IInterface m();
}
