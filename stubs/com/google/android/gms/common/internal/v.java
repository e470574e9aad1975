// Stand-in for Play services' preconditions (not rebuilt): state and main-thread checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class v {
    public static void j(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void d(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
