// Stand-in for a Mobile Ads value (an ad service, not rebuilt): only its type is used.
package com.google.android.gms.internal.ads;

public class e5 {
}
