// Stand-in for a machine-named Mobile Ads utility class; here only its logging helpers, which log the prefix and the exception's message under the tag.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class K {
    public static void q(Exception e, StringBuilder prefix, String tag) {
        Log.d(tag, prefix.append(e.getMessage()).toString());
    }

    public static void v(Exception e, StringBuilder prefix, String tag) {
        Log.v(tag, prefix.append(e.getMessage()).toString());
    }
}
