// Stand-in for Mobile Ads' remote client interface (an ad service in another process, not rebuilt).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface h0 {
    void h1(com.google.android.gms.dynamic.b context, String adUnitId) throws RemoteException;

    void I(boolean muted) throws RemoteException;
}
