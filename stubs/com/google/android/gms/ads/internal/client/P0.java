// Stand-in for Mobile Ads' internal client (not rebuilt): the initialized ads client.
package com.google.android.gms.ads.internal.client;

public class P0 {
}
