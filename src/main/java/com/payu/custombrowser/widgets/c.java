package com.payu.custombrowser.widgets;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

/** The navigation channel's handler: the app takes no navigation calls from Dart, so each is answered with null. */
public class c implements n {
    @Override
    public void onMethodCall(m call, o result) {
        result.a(null);
    }
}
