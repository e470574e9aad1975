// Stand-in for Mobile Ads' error answer (an ad service, not rebuilt): a message and a code.
package com.google.android.gms.internal.ads;

public class JE {
    public final String a;

    public final int b;

    public JE(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
