// Stand-in for a machine-named Play services metadata class (not rebuilt): only its type is used.
package com.google.android.gms.ads.internal.client;

public class n {
}
