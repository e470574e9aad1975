// Stand-in for Play Core's overlay client (a bound Play service, not rebuilt): the open overlays by id.
package com.google.android.play.core.hsdp.service;

import java.util.HashMap;

public class f {
    public final HashMap<Object, k> c = new HashMap<>();
}
