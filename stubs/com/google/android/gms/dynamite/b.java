// Stand-in for Play services' Dynamite version lookup (a remote process interface, not rebuilt).
package com.google.android.gms.dynamite;

import android.content.Context;

public interface b {
    int a(Context context, String moduleId, boolean forceStaging);

    int c(Context context, String moduleId);
}
