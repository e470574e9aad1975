package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Do;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

/** The navigation channel's handler: the app takes no navigation calls from Dart, so each is answered with null. */
public class c implements n {
    @Override
    public void onMethodCall(m call, o result) {
        result.a(null);
    }

    /** Opens an ad overlay's own intent instead of the ad activity; false when it has none. */
    public static boolean startOverlayIntent(Context context, AdOverlayInfoParcel.IntentInfo intentInfo, Object clickListener, Intent intent, Do executor, Object reporter) {
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        executor.execute(() -> context.startActivity(intent));
        return true;
    }
}
