// Stand-in for Mobile Ads' native-ad-view delegate (an ad service binder, not rebuilt).
package com.google.android.gms.internal.ads;

public interface Db {
    void r1(com.google.android.gms.dynamic.b wrapped);
}
