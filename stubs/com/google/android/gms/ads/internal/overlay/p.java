// Stand-in for Mobile Ads' ad overlay (an ad service, not rebuilt): its state (a open, b data, c) and the
// events it sends to the ad's page, kept in order in d.
package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class p {
    public boolean a;
    public String b;
    public Object c;
    public final List<String> d = new ArrayList<>();

    public void i(String event, HashMap params) {
        d.add(event + params);
    }
}
