// Stand-in for Mobile Ads' bundled character matcher (Guava's CharMatcher.is): matches one character.
package com.google.android.gms.internal.ads;

public final class kB {
    public final char a;

    public kB(char c) {
        this.a = c;
    }
}
