// Stand-in for Mobile Ads' client flags holder (an ad service, not rebuilt): each flag reads its
// default unless a value was set.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.pa;

import java.util.HashMap;

public class r {
    public static final r e = new r();

    public final Flags c = new Flags();

    public static final class Flags {
        public final HashMap<pa, Object> values = new HashMap<>();

        public Object a(pa flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
