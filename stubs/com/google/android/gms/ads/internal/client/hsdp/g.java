// Stand-in for Mobile Ads' deep-link callback (a remote ad service interface, not rebuilt).
package com.google.android.gms.ads.internal.client.hsdp;

import android.os.Bundle;
import android.os.RemoteException;

public interface g {
    void N(Bundle bundle) throws RemoteException;

    void Y(Bundle bundle) throws RemoteException;

    void Q(Bundle bundle) throws RemoteException;
}
