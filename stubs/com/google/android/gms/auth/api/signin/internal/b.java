// Stand-in for Google Sign-In's account store (a sign-in service, not rebuilt): saved values in shared
// preferences under a lock.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class b {
    private static b instance;

    public final ReentrantLock a = new ReentrantLock();

    public final SharedPreferences b;

    private b(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b a(Context context) {
        if (instance == null || instance.b != context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)) {
            instance = new b(context);
        }
        return instance;
    }

    /** The saved default account's id, or null. */
    public String b() {
        return e("defaultGoogleSignInAccount");
    }

    public String e(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String accountId) {
        return prefix + ":" + accountId;
    }
}
