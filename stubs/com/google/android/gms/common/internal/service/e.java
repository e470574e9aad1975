// Stand-in for a connected Play services client (a remote process, not rebuilt): hands out its service.
package com.google.android.gms.common.internal.service;

public class e {
    private final Object service;

    public e(Object service) {
        this.service = service;
    }

    public Object m() {
        return service;
    }
}
