// Stand-in for Play services' object wrapper (a remote process, not rebuilt): wraps an object for a binder call.
package com.google.android.gms.dynamic;

public class b {
    public final Object a;

    public b(Object wrapped) {
        this.a = wrapped;
    }
}
