// Stand-in for Mobile Ads' future callback (an ad service, not rebuilt): success and failure.
package com.google.android.gms.internal.ads;

public interface iE {
    void d(Object result);

    void t(Throwable error);
}
