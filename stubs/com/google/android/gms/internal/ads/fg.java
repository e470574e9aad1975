// Stand-in for Mobile Ads' signal-event logger source (an ad service, not rebuilt): the events it logged.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class fg {
    public final List<nv> a = new ArrayList<>();
}
