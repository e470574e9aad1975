// Stand-in for Mobile Ads' overlay event (an ad service, not rebuilt): a code and its data.
package com.google.android.gms.internal.ads;

public final class YA {
    public final int a;
    public final String b;

    public YA(int code, String data) {
        this.a = code;
        this.b = data;
    }
}
