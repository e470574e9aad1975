// Stand-in for Firebase's heartbeat storage (Firebase, not rebuilt): the last-used-date key and the
// count of heartbeats stored with it.
package com.google.firebase.heartbeatinfo;

import androidx.datastore.preferences.core.b;

public class k {
    public static final String d = "fire-global";

    public static final String count = "fire-count";

    /** Counts the heartbeat just stored under key d. */
    public static void d(b preferences, String date) {
        Object stored = preferences.values.get(count);
        preferences.d(count, stored instanceof Integer ? (Integer) stored + 1 : 1);
    }
}
