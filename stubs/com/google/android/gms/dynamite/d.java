// Stand-in for Play services' Dynamite selection strategy (a remote process interface, not rebuilt).
package com.google.android.gms.dynamite;

import android.content.Context;

public interface d {
    c c(Context context, String moduleId, b versions);
}
