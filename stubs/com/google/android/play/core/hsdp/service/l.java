// Stand-in for Play Core's binder-to-interface converter (a bound Play service interface, not rebuilt).
package com.google.android.play.core.hsdp.service;

import android.os.IBinder;

public interface l {
    Object b(IBinder binder);
}
