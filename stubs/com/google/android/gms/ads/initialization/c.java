// Stand-in for Mobile Ads' initialization status (not rebuilt): the status of each ad adapter by name.
package com.google.android.gms.ads.initialization;

import com.google.android.gms.ads.internal.client.M0;

import java.util.Map;

public interface c {
    Map<String, M0> b();
}
