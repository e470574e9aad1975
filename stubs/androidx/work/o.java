// Stand-in for WorkManager's logger (AAR only): debug lines to the Android log.
package androidx.work;

import android.util.Log;

public class o {
    private static final o INSTANCE = new o();

    public static o g() {
        return INSTANCE;
    }

    public void e(String tag, String message) {
        Log.d(tag, message);
    }
}
