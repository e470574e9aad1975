// Stand-in for Play services' platform-version check: true from Android 8.0 (API 26) on.
package com.google.android.gms.common.util;

import android.os.Build;

public final class b {
    public static boolean g() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
