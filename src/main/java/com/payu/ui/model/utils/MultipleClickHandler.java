package com.payu.ui.model.utils;

import android.os.SystemClock;

/** Lets one click through per second, so a double tap acts once. */
public final class MultipleClickHandler {
    private static final long CLICK_WINDOW_MS = 1000L;
    private static long lastClickTime = -CLICK_WINDOW_MS;

    private MultipleClickHandler() {
    }

    public static boolean isSafeOnClickListener() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_WINDOW_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
