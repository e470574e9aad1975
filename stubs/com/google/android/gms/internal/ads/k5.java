// Stand-in for Mobile Ads' input stream wrapper (an ad service, not rebuilt): reads from the stream it wraps.
package com.google.android.gms.internal.ads;

import java.io.FilterInputStream;
import java.io.InputStream;

public class k5 extends FilterInputStream {
    public k5(InputStream in) {
        super(in);
    }
}
