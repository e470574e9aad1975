// Stand-in for a merged, machine-named class; here the state of the Flutter engine's restoration channel:
// the restoration data (f_2), whether the framework asked (e_2), whether data arrived (d), whether it
// waits for data (c), and the parked reply (b). d() packs the data as the channel's "get" answers it.
package androidx.appcompat.widget;

import java.util.HashMap;

public final class r {
    public Object f_2;
    public boolean e_2;
    public boolean d;
    public boolean c;
    public io.flutter.embedding.engine.systemchannels.p b;

    /** Restoration is on, with the stored bytes as they were put. */
    public static HashMap d(byte[] data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("enabled", true);
        map.put("data", data);
        return map;
    }
}
