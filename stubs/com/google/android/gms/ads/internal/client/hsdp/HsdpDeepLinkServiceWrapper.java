// Stand-in for Mobile Ads' deep-link service wrapper (an ad service, not rebuilt): only its type is used.
package com.google.android.gms.ads.internal.client.hsdp;

public class HsdpDeepLinkServiceWrapper {
}
