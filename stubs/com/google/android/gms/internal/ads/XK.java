// Stand-in for a Mobile Ads card-reader error (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public class XK extends Exception {
    public XK(String message) {
        super(message);
    }
}
