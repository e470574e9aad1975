// Stand-in for Play services' API options (not rebuilt): the no-options value.
package com.google.android.gms.common.api;

public final class b {
    public static final b Z3 = new b();
}
