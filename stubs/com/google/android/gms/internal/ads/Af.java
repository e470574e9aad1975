// Stand-in for a Mobile Ads remote load callback (an ad service interface, not rebuilt).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Af {
    void z(int errorCode) throws RemoteException;
}
