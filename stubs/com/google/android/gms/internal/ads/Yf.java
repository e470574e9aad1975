// Stand-in for Mobile Ads' query-info callback (an ad service binder, not rebuilt): the signals or an error.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface Yf {
    void A3(String query, Bundle extras, String request) throws RemoteException;

    void e(String error) throws RemoteException;
}
