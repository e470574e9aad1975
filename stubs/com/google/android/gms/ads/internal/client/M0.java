// Stand-in for Mobile Ads' adapter status (not rebuilt).
package com.google.android.gms.ads.internal.client;

public class M0 {
}
