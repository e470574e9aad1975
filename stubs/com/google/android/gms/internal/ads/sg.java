// Stand-in for a Mobile Ads receiver (an ad service, not rebuilt): keeps the last value handed to it.
package com.google.android.gms.internal.ads;

public class sg {
    public e5 a;

    public void b(e5 value) {
        this.a = value;
    }
}
