// Stand-in for Mobile Ads' loaded native ad (an ad service, not rebuilt): its engine a, where the
// paid-event listener is set, and g() its response info.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.d1;

public class pe {
    public static final class Engine {
        public d1 a;

        public void E2(d1 listener) {
            this.a = listener;
        }
    }

    public final Engine a = new Engine();

    private final Object b;

    public pe(Object responseInfo) {
        this.b = responseInfo;
    }

    public Object g() {
        return b;
    }
}
