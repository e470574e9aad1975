// Stand-in for Mobile Ads' signal generator (an ad service, not rebuilt): the web-view init success
// flag, the attempt counter, the event reporter and a new init attempt.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class k {
    public final AtomicBoolean C = new AtomicBoolean();

    public final AtomicInteger D = new AtomicInteger();

    public final ArrayList l = new ArrayList();

    public int attempts;

    /** Starts another web-view initialization. */
    public void j4() {
        attempts++;
    }
}
