// Stand-in for Play services' cloud-messaging client (Play services' remote process, not rebuilt): its
// context and API key.
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;

public class d {
    public static final Object l = new Object();

    public final Context a;

    public d(Context context, Object activity, Object key, com.google.android.gms.common.api.b options, com.google.android.gms.common.api.h settings) {
        this.a = context;
    }
}
