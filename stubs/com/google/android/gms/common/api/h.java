// Stand-in for Play services' API settings (not rebuilt): the default settings object.
package com.google.android.gms.common.api;

public final class h {
    public static final h c = new h();
}
