// Stand-in for Mobile Ads' remote query-info generator (an ad service interface, not rebuilt).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface bg {
    void g0(com.google.android.gms.dynamic.b webView) throws RemoteException;
}
