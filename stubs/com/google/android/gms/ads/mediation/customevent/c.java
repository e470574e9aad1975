// Stand-in for a Mobile Ads custom-event interface (an ad service, not rebuilt): no member is called.
package com.google.android.gms.ads.mediation.customevent;

public interface c {
}
