// Stand-in for a Mobile Ads provider (an ad service, not rebuilt): only its type is used.
package com.google.android.gms.internal.ads;

public class ep {
}
