// Stand-in for Play Core's service client (a bound Play service, not rebuilt): its connection manager.
package com.google.android.play.core.hsdp.service;

public class i {
    public final p f;

    public i(p manager) {
        this.f = manager;
    }
}
