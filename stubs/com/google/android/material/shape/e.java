// Stand-in for the Flutter engine's back-gesture channel handler (a host): answers each call with
// success.
package com.google.android.material.shape;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

public class e implements n {
    @Override
    public void onMethodCall(m call, o result) {
        result.a(null);
    }
}
