// Stand-in for Mobile Ads' remote ad listener (an ad service interface, not rebuilt).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface x {
    void w(int errorCode) throws RemoteException;
}
