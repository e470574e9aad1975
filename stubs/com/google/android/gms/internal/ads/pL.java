// Stand-in for Mobile Ads' signal callback service (an ad service, not rebuilt): keeps the last answer sent.
package com.google.android.gms.internal.ads;

public class pL {
    public Object a;

    public void P1(Object answer) {
        this.a = answer;
    }
}
