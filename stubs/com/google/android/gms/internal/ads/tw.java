// Stand-in for Mobile Ads' JavaScript session service (an ad service, not rebuilt): the open sessions by id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class tw {
    public final HashMap<String, ow> d = new HashMap<>();

    public void a(String adSessionId) {
        d.put(adSessionId, new ow());
    }
}
