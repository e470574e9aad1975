// Stand-in for a merged, machine-named Play services class: a provider that hands out the object it was
// given; as the AppSet ID client, a() is a fresh task with that object; as google_mobile_ads' ad manager
// (a Flutter plugin), the object is its method channel to Dart and M() reports a loaded ad there.
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.o;

import java.util.HashMap;

public class e implements javax.inject.Provider<Object> {
    private final Object a;

    public e(Object value) {
        this.a = value;
    }

    @Override
    public Object get() {
        return a;
    }

    public Task a() {
        return new o(a, null);
    }

    public void M(int adId, Object responseInfo) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("adId", adId);
        event.put("eventName", "onAdLoaded");
        event.put("responseInfo", responseInfo);
        ((io.flutter.plugin.common.p) a).invokeMethod("onAdEvent", event);
    }
}
