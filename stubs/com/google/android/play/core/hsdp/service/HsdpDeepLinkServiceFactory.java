// Stand-in for Play Core's deep-link service factory (a bound Play service, not rebuilt): the client
// made for a context.
package com.google.android.play.core.hsdp.service;

import android.content.Context;

public class HsdpDeepLinkServiceFactory {
    public static Object _lambda$createInternal$1(Context context) {
        return new p(context);
    }
}
