// Stand-in for a machine-named WebView support-library boundary utility; here only g(), which reports that a required value was null.
package org.chromium.support_lib_boundary.util;

import android.util.Log;

public final class b {
    public static void g() {
        Log.w("b", "A required value was null");
    }
}
